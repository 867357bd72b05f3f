/*
 * Bottom-sheet confirmation for resetting content. Compose content receives the ScreenViewModel
 * and two exits. Confirming pops the back stack, which removes this dialog's destination when it
 * is on top. Dismissing closes the sheet directly through the dialog fragment. In both cases, any
 * reset work has to happen in the content or view model before the callback runs.
 */
package org.quasania.presentationFeatures.resetContentConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import c9.ViewModelHolder
import a.FragmentViewModelHelper
import u9.ScreenViewModel
import xo.ResetContentConfirmationArgs
import xo.ResetContentConfirmationContent
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class ResetContentConfirmationDialog : BottomSheetDialogWithTransparentStatusBar(), ViewModelHolder {
    private val navArgs by navArgs<ResetContentConfirmationArgs>()
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties composition lifetime to the view lifecycle, so the composition is dropped when
            // the sheet's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ResetContentConfirmationContent(
                    viewModel = viewModel,
                    onConfirmResetContent = {
                        findNavController().popBackStack()
                    },
                    onDismiss = {
                        dismiss()
                    },
                )
            }
        }

    /**
     * Returns the lazily created instance that the content also reads.
     */
    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }
}
