package app.support4

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.activity.rememberQualifiedScope
import app.contactsupport.ContactSupportNavigator
import app.screens.ContactSupportScreen
import app.theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.main.menu.contactsupport.ContactSupportFragment

/**
 * Index 0 wraps the screen in AppTheme; any other index builds the screen itself.
 */
class ContactSupportContentLambda(
    val fragment: ContactSupportFragment,
    val index: Int
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> AppTheme(content = { ContactSupportContentLambda(fragment, 1)() })

            else -> {
                // The view model is looked up in the scope of its own type through the nearest
                // ViewModelStoreOwner, so the same instance survives recomposition.
                val viewModel = koinViewModel<ContactSupportViewModel>(
                    scope = rememberQualifiedScope(TypeQualifier(ContactSupportViewModel::class))
                )

                ContactSupportScreen(viewModel, ContactSupportNavigator(fragment.findNavController()))
            }
        }
    }
}
