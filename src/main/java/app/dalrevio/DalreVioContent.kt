/*
 * Renders DalreVioScreen for the given fragment inside the app typography, passing it a
 * SettingsViewModel resolved through Koin and a NotificationsNavigator built on the fragment's
 * navigation controller.
 */
package app.dalrevio

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.main.menu.dalrevio.DalreVioFragment
import app.ui.typography.TypographyProvider

@Composable
internal fun DalreVioContent(fragment: DalreVioFragment) {
    TypographyProvider.Provide {
        val viewModel = koinViewModel<SettingsViewModel>()
        DalreVioScreen(
            viewModel,
            NotificationsNavigator(fragment.findNavController())
        )
    }
}
