/*
 * Renders fitness settings in Compose, passing the view model's state to the screen and forwarding
 * its events to dispatchAction. Unlike the other settings screens, back here finishes the whole
 * host activity rather than popping a navigation entry.
 */
package org.quasania.android.main.menu.account.fitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class FitnessSettingsFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    val viewModel: FitnessSettingsViewModel by viewModel()

    @Composable
    @Suppress("UNUSED_VARIABLE")
    private fun ComposeContent() {
        // Typography, colors and shapes are all forwarded into WakeUpTheme here, under the
        // localColor and shapes parameter names.
        val waupTypography = LocalTypography.current
        val waupColors = LocalColor.current
        val waupShapes = LocalShapes.current

        WakeUpTheme(
            typography = waupTypography,
            localColor = waupColors,
            shapes = waupShapes
        ) {
            // If the fragment is detached, activity is null and onBack does nothing.
            FitnessSettingsScreen(
                viewModel = viewModel.getViewModelState(),
                eventDispatcher = {
                    viewModel.dispatchAction(it)
                },
                onBack = {
                    activity?.finish()
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView built in code replaces an inflated layout, and its content is
        // ComposeContent.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ComposeContent()
            }
        }
    }
}
