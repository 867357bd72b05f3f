/*
 * Hosts a Compose screen inside a fragment: onCreateView returns a ComposeView showing
 * HomeSpotlightCarouselContent, and the fragment joins a Koin scope tied to its own lifecycle and
 * declares its view model through Koin.
 */
package org.quasania.android.main.home.spotlightcarousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class HomeSpotlightCarouselFragment : Fragment(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()

    @Suppress("UNUSED")
    private val viewModel: HomeSpotlightCarouselViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, not the fragment's, so a fragment kept on the
            // back stack without a view holds no live composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                HomeSpotlightCarouselContent()
            }
        }
}
