/*
 * Hosts PlayerOptionsScreen in a ComposeView and passes the fragment itself as the MviScreen. Its
 * composeOwner is created lazily on first access.
 */
package org.quasania.android.main.player.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import component.ScreenComponent
import compose.lazyScreenComponent
import playeroptions.PlayerOptionsScreen
import screen.MviScreen

class PlayerOptionsFragment : Fragment(), MviScreen {
    private val composeOwnerLazy = lazyScreenComponent(this)
    override val composeOwner: ScreenComponent by composeOwnerLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view detaches, so a detached but still-living view keeps its state.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            PlayerOptionsScreen(this@PlayerOptionsFragment)
        }
    }
}
