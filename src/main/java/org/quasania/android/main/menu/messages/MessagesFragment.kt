/*
 * Embeds a Braze ContentCardsFragment in the messages layout container, then applies a binding
 * action to the fragment's view.
 */
package org.quasania.android.main.menu.messages

import android.os.Bundle
import android.view.View
import com.braze.ui.contentcards.ContentCardsFragment
import databinding.MessagesBinding
import fragmentactions.FragmentBindingAction
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment

class MessagesFragment : BaseFragment<MessagesBinding>(MessagesBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardFragment = ContentCardsFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_messages_main, cardFragment)
            .commitAllowingStateLoss()
        withBinding(FragmentBindingAction(this, 24))
    }
}
