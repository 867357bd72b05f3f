/*
 * Search filter options as a blurred bottom sheet whose Compose content shares the fragment's
 * ScreenViewModel. The content can close the sheet through its dismiss callback.
 */
package org.quasania.presentationFeatures.searchFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import a.FragmentViewModelHelper
import u9.ScreenViewModel
import zo.SearchFilterContent
import org.quasania.presentationFeatures.base.BlurBaseBottomSheetDialogFragment

class SearchFilterDialog : BlurBaseBottomSheetDialogFragment() {
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SearchFilterContent(
                    viewModel = viewModel,
                    onDismiss = { dismiss() },
                )
            }
        }

    /**
     * This class lists no ViewModelHolder, so the override must come from a supertype of the
     * blurred base sheet.
     */
    override fun getViewModel(): ScreenViewModel = viewModel
}
