package app.contactsupport

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.navigateSafely
import org.quasania.android.R
import org.quasania.android.main.menu.contactsupport.ActionContactSupportFragmentToSupportTicketCreatedFragment

/**
 * The contact-support screen's navigator (the form's case of the profile navigator): back leaves
 * the form while it is the current screen; a created ticket opens its confirmation in the form's
 * place.
 */
class ContactSupportNavigator(private val navController: NavController) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            ContactSupportEvent.NavigateBack ->
                if (navController.currentDestination?.id == R.id.contactSupportFragment) navController.popBackStack()
            is ContactSupportEvent.NavigateToTicketCreated ->
                navController.navigateSafely(ActionContactSupportFragmentToSupportTicketCreatedFragment(event.email))
        }
    }
}
