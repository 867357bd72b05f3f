/*
 * Renders download settings in Compose. It passes the view model's state to the screen and
 * forwards every screen event to dispatchAction. Back first tries to pop this fragment's
 * navigation back stack, and it falls back to finishing the host activity when nothing can be
 * popped. The ComposeView is created fresh in onCreateView.
 */
package org.quasania.android.main.menu.account.downloadsettings

import android.app.Activity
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

class DownloadSettingsFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    val viewModel: DownloadSettingsViewModel by viewModel()

    @Suppress("UNUSED_VARIABLE")
    @Composable
    private fun ComposeContent() {
        // Only typography and colors reach WakeUpTheme, and the shapes value is read without being
        // used.
        val waupTypography = LocalTypography.current
        val waupColors = LocalColor.current
        val waupShapes = LocalShapes.current

        WakeUpTheme(
            typography = waupTypography,
            colors = waupColors,
        ) {
            // If the context is not an Activity, the safe cast yields null and a failed pop does
            // nothing.
            DownloadSettingsScreen(
                viewModel = viewModel.getViewModelState(),
                eventDispatcher = {
                    viewModel.dispatchAction(it)
                },
                onBack = {
                    // Back in the tabs' graph; the activity closes only when there is nothing to go back to.
                    if (!findNavController().popBackStack()) (context as? Activity)?.finish()
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created in code, so the inflater and container parameters are ignored.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                    ComposeContent()
            }
        }
    }
}
