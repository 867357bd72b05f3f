package reminders

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.popBackStackIfDestination
import org.quasania.android.R

/**
 * The reminder days screen's navigator (case 6 of the R8-merged app.profile.ProfileEventNavigator):
 * leaving the screen hands the chosen days to the reminder screen below it, under
 * "reminders_day_option", where it reads them from its back stack entry, and goes back to it.
 */
class RemindersDaysNavigator(private val navController: NavController) : Navigator {
    override fun navigate(event: Command) {
        event as NavigateBack
        navController.previousBackStackEntry?.savedStateHandle?.set("reminders_day_option", event.remindersOptionsViewItem)
        navController.popBackStackIfDestination(R.id.remindersDaysFragment)
    }
}
