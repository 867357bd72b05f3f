/*
 * Shows the screen reached after a support ticket is created and wires its two buttons: the
 * feedback button moves to the menu with the feedback flag set, while the back button returns to
 * the previous destination.
 */
package org.quasania.android.main.menu.contactsupport.supportticketcreated

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentSupportTicketCreatedBinding
import org.quasania.presentation.features.base.BaseFragment
import supportticket.SupportTicketCreatedFragmentArgs

class SupportTicketCreatedFragment :
    BaseFragment<FragmentSupportTicketCreatedBinding>(FragmentSupportTicketCreatedBinding::inflate) {
    val navArgs by navArgs<SupportTicketCreatedFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            // Navigates by action rather than popping, so the menu receives shouldShowFeedback =
            // true.
            binding.btnSubmitFeedback.setOnClickListener {
                findNavController().navigate(
                    SupportTicketCreatedFragmentDirections.ActionSupportTicketCreatedFragmentToMenuFragment(
                        shouldShowFeedback = true
                    )
                )
            }
            binding.ivBackButton.setOnClickListener {
                // Pops this destination only and passes no feedback flag.
                findNavController().popBackStack()
            }
        }
    }
}
