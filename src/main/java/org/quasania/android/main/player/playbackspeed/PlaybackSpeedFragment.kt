/*
 * Shows the playback-speed screen in a fragment by returning a ComposeView that renders
 * PlaybackSpeedContent. The value from speedLazy is passed to that content, and the screen
 * component comes from sharedLazy. The composition is disposed when the view's lifecycle ends, not
 * the fragment's, so a recreated view starts a fresh composition.
 */
package org.quasania.android.main.player.playbackspeed

import screen.MviScreen
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import component.ScreenComponent
import providers.ComponentProvider
import scopes.screenComponentLazy
import viewmodels.LegacyViewModelFactory

@StabilityInferred(parameters = 0)
class PlaybackSpeedFragment : Fragment(), MviScreen {

    private val sharedLazy = screenComponentLazy()
    override fun getScreenComponent(): ScreenComponent =
        sharedLazy.value

    /**
     * An unsynchronized lazy, so it expects to be read from one thread only;
     * LegacyViewModelFactory supplies the value on the first read.
     */
    private val speedLazy = lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, ComponentProvider(this, 29), 27)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                // Only the first composition creates the value; recompositions and recreated views
                // reuse that same instance.
                PlaybackSpeedContent(speedLazy.value)
            }
        }
    }
}
