/*
 * Shows a quote as a bottom sheet. The sheet uses a transparent status bar and a fixed theme. Its
 * Compose content gets the fragment's ScreenViewModel, a dismiss callback and the isSpotlight flag
 * from the navigation arguments. The same view model is handed out through ViewModelHolder.
 */
package org.quasania.presentationFeatures.quoteDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import c9.ViewModelHolder
import a.FragmentViewModelHelper
import mo.QuoteDialogArgs
import mo.QuoteDialogContent
import u9.ScreenViewModel
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class QuoteDialog : BottomSheetDialogWithTransparentStatusBar(), ViewModelHolder {
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)
    /**
     * Arguments are parsed on first read, which happens when the composition is built. If the
     * fragment has no arguments bundle, this read throws.
     */
    private val navArgs by navArgs<QuoteDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Dismissing goes straight through the dialog fragment, not the navigation
                // controller.
                QuoteDialogContent(
                    viewModel = viewModel,
                    onDismiss = { dismiss() },
                    isSpotlight = navArgs.isSpotlight,
                )
            }
        }

    // Raw style resource id of the dialog theme
    override fun getTheme(): Int = 2132083284

    /**
     * Returns the same instance the content uses, so outside callers and the sheet share state.
     */
    override fun getViewModel(): ScreenViewModel = viewModel
}
