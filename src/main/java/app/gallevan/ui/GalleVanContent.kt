package app.gallevan.ui

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.gallevan.screen.GalleVanScreen
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.quasania.presentation.features.galleVan.GalleVanFragment

/**
 * Renders the settings screen inside the app theme, navigating through the given fragment's
 * controller.
 */
class GalleVanContent(private val settingsFragment: GalleVanFragment) {
    @Composable
    operator fun invoke() {
        AppTheme {
            // Obtained inside the theme block, so it is scoped to this composition.
            val viewModel = koinViewModel<GalleVanViewModel>()

            val navController = settingsFragment.findNavController()

            GalleVanScreen(viewModel, navController::navigate)
        }
    }
}
