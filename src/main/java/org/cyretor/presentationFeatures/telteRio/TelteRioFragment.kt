package org.cyretor.presentationFeatures.telteRio

import navigation.TelteRioArgs
import screenmodel.ScreenViewModel
import viewmodel.fragmentViewModel
import viewmodelholder.ViewModelHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs

import org.quasania.presentationFeatures.base.BottomSheetDialogWithTransparentStatusBar

class TelteRioFragment : BottomSheetDialogWithTransparentStatusBar(), ViewModelHolder {
    private val navArgs by navArgs<TelteRioArgs>()
    override val viewModel: ScreenViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code for each onCreateView call, so a recreated view gets a fresh
        // composition rather than reusing the previous one.
        val view = ComposeView(requireContext())
        // Dispose the composition together with the fragment's view lifecycle
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        view.setContent {
            WakingupTheme {
                // navArgs is resolved lazily on first composition, so the fragment's arguments
                // must already hold the TelteRioArgs fields by then, or reading them
                // fails.
                Screen(viewModel, navArgs)
            }
        }
        return view
    }
}
