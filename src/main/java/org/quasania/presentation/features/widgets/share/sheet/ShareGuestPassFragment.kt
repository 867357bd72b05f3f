/*
 * Hosts guest pass sharing in a bottom sheet whose base class gives it a transparent status bar.
 * The view is a ComposeView built directly here. The navigation arguments supply the source, and
 * dismissal pops the navigation back stack instead of calling dismiss().
 */
package org.quasania.presentation.features.widgets.share.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import share.ShareGuestPassFragmentArgs
import share.ShareGuestPassLambda

/**
 * Bottom sheet that lets the user share a guest pass, opened from the source given in the nav arguments.
 */
class ShareGuestPassFragment : BottomSheetDialogWithTransparentStatusBar() {
    private val viewModel by navArgs<ShareGuestPassFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, not the fragment. When the sheet's view is
            // destroyed its composition goes with it, and a recreated view gets a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                // viewModel.source is read while composing, which triggers navArgs parsing then.
                // The dismiss callback needs a NavController, so the sheet must be shown as a
                // navigation destination or findNavController() throws.
                ShareGuestPassLambda(
                    source = viewModel.source,
                    dismiss = { findNavController().popBackStack() },
                )
            }
        }
    }
}
