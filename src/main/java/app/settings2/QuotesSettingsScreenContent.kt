package app.settings2

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.screens.QuotesSettingsScreen
import app.ui.typography.TypographyProvider
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.quotessettings.QuotesSettingsFragment
import java.lang.ref.WeakReference

internal class QuotesSettingsScreenContent(
    private val fragment: QuotesSettingsFragment
) {
    /**
     * The activity (MainActivity, or none when another activity hosts the screen) is held weakly so
     * the navigator does not keep it alive after the screen is gone.
     */
    val content: @Composable () -> Unit = {
        TypographyProvider.Provide {
            val weakRef = WeakReference(
                fragment.activity as? MainActivity
            )
            // The navigation controller is taken from the fragment each time the content composes.
            val navController = fragment.findNavController()
            QuotesSettingsScreen(null, QuotesSettingsNavigator(weakRef, navController))
        }
    }
}
