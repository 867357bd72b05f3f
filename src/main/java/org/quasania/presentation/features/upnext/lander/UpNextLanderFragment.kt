package org.quasania.presentation.features.upnext.lander

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import composeview.composeViewFor
import scope.Scope
import scopecomponent.ScopeOwner
import scopeext.createScope
import upnext.lander.events.LanderScreenComposable
import upnextlander.PlayerContext

/**
 * Shows the up-next lander with the player context taken from the navigation arguments.
 */
class UpNextLanderFragment : Fragment(), ScopeOwner {
    override val scope: Scope by createScope()

    /**
     * Despite its name this holds the nav arguments, read lazily; it throws if the arguments are
     * missing when first read.
     */
    private val viewModel by navArgs<PlayerContext>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeViewFor {
            // Closing the lander pops the current back stack entry.
            LanderScreenComposable(
                closeUpNextLander = findNavController()::popBackStack,
                viewModel = viewModel,
            )
        }
    }
}
