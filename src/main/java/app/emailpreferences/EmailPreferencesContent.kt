package app.emailpreferences

import androidx.compose.runtime.Composer
import app.compose.lambda.rememberLambda
import app.di.compose.rememberScope
import app.di.qualifier.ClassQualifier
import app.di.viewmodel.defaultExtras
import app.di.viewmodel.resolveViewModel
import app.emailpreferences.ui.EmailPreferencesScreen
import app.lifecycle.compose.currentViewModelStoreOwner
import app.navigation.NavigationAction
import app.navigation.findNavigator
import app.theme.AppTheme
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.quasania.android.main.menu.account.emailpreferences.EmailPreferencesFragment

/**
 * Compose content for the email preferences fragment: index 0 wraps the screen in the app theme,
 * any other index builds the screen itself.
 */
class EmailPreferencesContent(@JvmField val fragment: EmailPreferencesFragment, @JvmField val index: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Runs the body unless Compose reports no change, in which case the group is
                // skipped.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    AppTheme(
                        null,
                        null,
                        false,
                        rememberLambda(1837476142, EmailPreferencesContent(fragment, 1), composer),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    val scope = rememberScope(ClassQualifier(EmailPreferencesViewModel::class), composer)
                    // Resolving a view model needs a store owner; without one the screen cannot be
                    // built.
                    val owner = currentViewModelStoreOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = defaultExtras(owner)
                    val viewModel = resolveViewModel(
                        EmailPreferencesViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        scope,
                        null
                    ) as EmailPreferencesViewModel
                    EmailPreferencesScreen(
                        viewModel,
                        NavigationAction(findNavigator(fragment), 16, false),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
