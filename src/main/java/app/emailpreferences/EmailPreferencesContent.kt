package app.emailpreferences

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.emailpreferences.ui.EmailPreferencesScreen
import app.settings2.QuotesSettingsNavigator
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.account.emailpreferences.EmailPreferencesFragment
import java.lang.ref.WeakReference

/**
 * Compose content for the email preferences fragment: index 0 wraps the screen in the app theme,
 * any other index builds the screen itself, over the fragment's view model and the settings
 * screens' navigator (back).
 */
@Composable
fun EmailPreferencesContent(fragment: EmailPreferencesFragment, index: Int) {
    when (index) {
        0 -> AppTheme { EmailPreferencesContent(fragment, 1) }
        else -> EmailPreferencesScreen(
            koinViewModel<EmailPreferencesViewModel>(),
            QuotesSettingsNavigator(WeakReference(fragment.activity as? MainActivity), fragment.findNavController())
        )
    }
}
