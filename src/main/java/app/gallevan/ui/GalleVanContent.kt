package app.gallevan.ui

import androidx.compose.runtime.Composable
import app.gallevan.screen.GalleVanScreen
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the settings screen inside the app theme; going back calls onBack.
 */
class GalleVanContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        AppTheme {
            // Obtained inside the theme block, so it is scoped to this composition.
            val viewModel = koinViewModel<GalleVanViewModel>()

            GalleVanScreen(viewModel, onBack)
        }
    }
}
