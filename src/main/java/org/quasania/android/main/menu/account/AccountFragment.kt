/*
 * Renders the account screen in Compose and routes its events to AccountViewModel. Before the view
 * is built, onCreateView gives the view model a navigator that wraps this fragment's
 * NavController, so actions it handles can trigger navigation. The screen receives the view
 * model's state object and a lambda that forwards each event unchanged to dispatchAction.
 */
package org.quasania.android.main.menu.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import account.AccountNavigator
import app.theme.AppTheme as WakeUpTheme
import app.theme.LocalColors as LocalColor
import app.theme.LocalDimensions as LocalShapes
import app.theme.LocalTypography
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class AccountFragment : Fragment(), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle through fragmentScope().
     */
    override val scope: Scope by fragmentScope()

    val viewModel: AccountViewModel by viewModel()

    @Composable
    @Suppress("UNUSED_VARIABLE")
    private fun ComposeContent() {
        // Theme values are read from the enclosing composition and passed back into WakeUpTheme.
        // The shapes value is read but not passed, so the unused-variable warning is suppressed.
        val waupTypography = LocalTypography.current
        val waupColors = LocalColor.current
        val waupShapes = LocalShapes.current

        WakeUpTheme(
            typography = waupTypography,
            colors = waupColors,
        ) {
            AccountScreen(
                viewModel = viewModel.getViewModelState(),
                eventDispatcher = {
                    viewModel.dispatchAction(it)
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so the navigator is attached again whenever the view
        // is rebuilt. findNavController requires the fragment to sit inside a navigation host.
        viewModel.attachNavigator(AccountNavigator(findNavController()))
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ComposeContent()
            }
        }
    }
}
