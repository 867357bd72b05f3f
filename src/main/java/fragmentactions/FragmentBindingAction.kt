package fragmentactions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.MessagesBinding

/**
 * What a fragment does with its view binding once the view is made (kind 24: the messages screen's
 * bar goes back to the screen it was opened from).
 */
class FragmentBindingAction(
    private val fragment: Fragment,
    private val kind: Int,
) : (MessagesBinding) -> Unit {

    override fun invoke(binding: MessagesBinding) {
        binding.toolbar.setNavigationOnClickListener { fragment.findNavController().popBackStack() }
    }
}
