/*
 * Shows the confirmation code step as a ComposeView. The fragment itself and the view are handed
 * to ConfirmationCodeComposable, with the navigation arguments kept public on the fragment.
 */
package org.quasania.presentation.features.confirmationcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.confirmationcode.ConfirmationCodeComposable
import app.confirmationcode.ConfirmationCodeFragmentArgs

/** The login step after sign-in: the code sent to the email (its arguments) is typed here. */
class ConfirmationCodeFragment : Fragment() {
    val args by navArgs<ConfirmationCodeFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the view tree's lifecycle, so it ends with the
            // fragment's view rather than the window. A new view created after a back stack return
            // composes again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ConfirmationCodeComposable(this@ConfirmationCodeFragment, this) }
        }
}
