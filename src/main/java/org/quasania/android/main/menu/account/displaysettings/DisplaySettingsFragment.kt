/*
 * Renders display settings in Compose. It passes the view model's state to the screen and forwards
 * each screen event to dispatchAction. The fragment handles back itself, outside the view model,
 * by calling navigateUp on its NavController. A new ComposeView is created each time onCreateView
 * runs.
 */
package org.quasania.android.main.menu.account.displaysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme as WakeUpTheme
import app.theme.LocalColors as LocalColor
import app.theme.LocalDimensions as LocalShapes
import app.theme.LocalTypography
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class DisplaySettingsFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    val viewModel: DisplaySettingsViewModel by viewModel()

    @Composable
    @Suppress("UNUSED_VARIABLE")
    private fun ComposeContent() {
        // Typography and colors go back into WakeUpTheme, and shapes is read but left unused,
        // which the suppression covers.
        val waupTypography = LocalTypography.current
        val waupColors = LocalColor.current
        val waupShapes = LocalShapes.current

        WakeUpTheme(
            typography = waupTypography,
            colors = waupColors,
        ) {
            // The NavController is looked up only when the screen calls onBack, not while
            // composing.
            DisplaySettingsScreen(
                viewModel = viewModel.getViewModelState(),
                eventDispatcher = {
                    viewModel.dispatchAction(it)
                },
                onBack = { findNavController().navigateUp() }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is built in code and no layout is inflated.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ComposeContent()
            }
        }
    }
}
