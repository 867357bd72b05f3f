/*
 * Shows a confirmation bottom sheet whose content is the Compose screen
 * ResetContentConfirmationScreen, driven by a Koin-provided view model. The host activity is
 * passed in only when it is a MainActivity. The style is set in onCreate, before any dialog
 * exists. The Compose view is built in onCreateView and disposed with the view lifecycle. The
 * sheet's dialog is configured in onStart, once it exists.
 */
package org.quasania.android.main.menu.account.resetcontent.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import binding.FragmentBinding
import bindingdelegate.fragmentBinding
import bindinghost.BindingHost
import bottomsheet.BottomSheetDialogs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.activity.MainActivity
import resetconfirmation.ResetContentConfirmationArgs

class ResetContentConfirmationDialog : BottomSheetDialogFragment(), BindingHost {

    /**
     * Returned by binding() to satisfy BindingHost.
     */
    private val screen: FragmentBinding by fragmentBinding()
    private val navArgs: ResetContentConfirmationArgs by navArgs()
    private val viewModel: ResetContentConfirmationViewModel by viewModel()

    override fun binding(): FragmentBinding = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, and the dialog is created after
        // onCreate, so the call has to stay here.
        setStyle(STYLE_NORMAL, 2132017400)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog may be hosted by an activity other than MainActivity
        val mainActivity = activity as? MainActivity
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the window, so it
            // is disposed whenever the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ResetContentConfirmationScreen(mainActivity, viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart; it is null when the fragment is not shown as a dialog, and
        // configuration is then skipped.
        dialog?.let { BottomSheetDialogs.configure(it) }
    }
}
