package app.notifications.settings

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.flow3.Navigator
import app.screens.PushEmailSettingsScreen
import app.settings2.QuotesSettingsNavigator
import app.ui.typography.TypographyProvider
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.momentsettings.MomentSettingsFragment
import java.lang.ref.WeakReference

/**
 * The moment settings' content, in two roles chosen by variant: 0 wraps the content in typography,
 * anything else renders the navigator content.
 */
@Composable
fun MomentSettingsLambda(fragment: MomentSettingsFragment, variant: Int) {
    when (variant) {
        // Wraps the settings content in the app theme
        0 -> TypographyProvider.Provide { MomentSettingsLambda(fragment, 1) }
        // Shows the settings content with a navigator bound to the hosting activity
        else -> {
            // The weak reference keeps the navigator from holding the activity (MainActivity, or
            // none under another activity) alive.
            val reference = WeakReference(fragment.activity as? MainActivity)
            val host = fragment.findNavController()
            SettingsNavigatorProvider(null, QuotesSettingsNavigator(reference, host))
        }
    }
}

/** The moment settings screen: the push/e-mail settings screen over the moments' view model. */
@Composable
fun SettingsNavigatorProvider(viewModel: MomentSettingsViewModel?, navigator: Navigator) =
    PushEmailSettingsScreen(viewModel ?: koinViewModel<MomentSettingsViewModel>(), navigator)
