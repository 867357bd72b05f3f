/*
 * Hosts the contact-support form: once the fragment's view exists, its compose view renders
 * ContactSupportContentLambda built with this fragment.
 */
package org.quasania.android.main.menu.contactsupport

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.support4.ContactSupportContentLambda
import databinding.ContactSupportBinding
import org.quasania.presentation.features.base.BaseFragment

/**
 * The contact-support screen: a compose view showing the form (what app.home.state.MultiCaseFunction
 * kind 3 binds).
 */
class ContactSupportFragment : BaseFragment<ContactSupportBinding>(ContactSupportBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // Ties the composition to the view's lifecycle, not the fragment's, so it is disposed
            // when the view is destroyed and set up again in the next onViewCreated.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // Inside withBinding the receiver is the binding, so the fragment must be named with
            // this@ContactSupportFragment.
            composeView.setContent { ContactSupportContentLambda(this@ContactSupportFragment, 0)() }
        }
    }
}
