/*
 * Hosts a Compose screen in a fragment and switches its transitions by watching two navigation
 * controllers. One listener watches the controller that owns this fragment and sets the exit and
 * reenter transitions. The other watches the activity's main host and sets the enter and return
 * transitions. Both are added in onResume and removed in onPause, so they only react while the
 * fragment is resumed and each resume registers them once.
 */
package org.quasania.android.main.home.upnext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.quasania.android.R

class UpNextFragment : Fragment(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()

    @Suppress("UNUSED")
    private val viewModel: UpNextViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                UpNextContent()
            }
        }

    /**
     * Exit and reenter animate only while this controller is on home_upnext_fragment; a change to
     * any other destination id sets both to null.
     */
    private val fragmentDestinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.home_upnext_fragment -> {
                    exitTransition = AutoTransition()
                    reenterTransition = AutoTransition()
                }

                else -> {
                    exitTransition = null
                    reenterTransition = null
                }
            }
        }

    private val activityDestinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // While the main host shows main_fragment_navigation, enter and return are
                // animated; any other main destination clears them.
                R.id.main_fragment_navigation -> {
                    enterTransition = AutoTransition()
                    returnTransition = AutoTransition()
                }

                else -> {
                    enterTransition = null
                    returnTransition = null
                }
            }
        }

    override fun onPause() {
        activity?.findNavController(R.id.nav_host_main_fragment)?.removeOnDestinationChangedListener(activityDestinationListener)
        findNavController().removeOnDestinationChangedListener(fragmentDestinationListener)

        super.onPause()
    }

    /**
     * NavController calls a newly added listener at once with its current destination, so the
     * transitions are set as soon as the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        activity?.findNavController(R.id.nav_host_main_fragment)?.addOnDestinationChangedListener(activityDestinationListener)
        findNavController().addOnDestinationChangedListener(fragmentDestinationListener)
    }
}
