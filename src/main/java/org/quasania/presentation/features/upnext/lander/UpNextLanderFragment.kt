/*
 * Shows the Up Next lander with its PlayerContext navigation arguments and a close callback that
 * pops the back stack. The view comes from composeViewFor, and the Koin scope follows the
 * fragment.
 */
package org.quasania.presentation.features.upnext.lander

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import upnext.lander.events.LanderScreenComposable
import upnextlander.PlayerContext

class UpNextLanderFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    /**
     * Holds the navigation arguments typed as PlayerContext. navArgs parses them from the
     * fragment's arguments Bundle on first access and throws if that Bundle is missing.
     */
    private val viewModel by navArgs<PlayerContext>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeViewFor {
            // findNavController()::popBackStack binds the NavController when this block runs, so a
            // later close pops that same controller.
            LanderScreenComposable(
                closeUpNextLander = findNavController()::popBackStack,
                viewModel = viewModel,
            )
        }
    }
}
