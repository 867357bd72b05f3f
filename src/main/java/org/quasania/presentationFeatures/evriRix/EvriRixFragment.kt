/*
 * Shows a bottom sheet whose body is the Compose screen EvriRixContent, passing it the
 * ScreenViewModel that overrides the base class's viewModel.
 */
package org.quasania.presentationFeatures.evriRix

import networkdiagnosticui.EvriRixContent
import fragmenthelper.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.quasania.presentationFeatures.base.BlurBaseBottomSheetDialogFragment
import screenviewmodel.ScreenViewModel

class EvriRixFragment : BlurBaseBottomSheetDialogFragment() {

    override val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposal follows the view lifecycle rather than the fragment's own, so the composition
        // is freed whenever the view is destroyed, for instance while the fragment sits on the
        // back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            EvriRixContent(viewModel = viewModel)
        }
    }
}
