/*
 * Shows the confirmation-code screen in the app theme with the email, user id and source taken
 * from the fragment's navigation arguments; its close callback pops the back stack of the view's
 * navigation controller.
 */
package app.confirmationcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import screens.ConfirmationCodeScreen
import app.theme.AppTheme

@Composable
fun ConfirmationCodeComposable(fragment: ConfirmationCodeFragment, view: ComposeView) {
    AppTheme {
        val email = fragment.args.email
        val userId = fragment.args.userId
        val source = fragment.args.source
        val navController = view.findNavController()
        ConfirmationCodeScreen(email, userId, source, null) { navController.popBackStack() }
    }
}
