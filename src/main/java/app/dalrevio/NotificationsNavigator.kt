/*
 * Turns the notification hub's events into NavController moves. Each forward move passes the hub's
 * own destination id together with the action it should take.
 */
package app.dalrevio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.navigateIfCurrentDestination
import app.util3.popBackStackIfDestination
import org.quasania.android.R

/**
 * The notification settings screen's navigator (case 2 of the R8-merged
 * app.profile.ProfileEventNavigator): each row opens its settings screen while the hub is shown.
 */
class NotificationsNavigator(private val navController: NavController) : Navigator {
    /**
     * The cast throws ClassCastException for any Command that is not a NotificationsEvent. The
     * when is exhaustive over the sealed class, so a new event needs a branch here.
     */
    override fun navigate(event: Command) {
        when (event as NotificationsEvent) {
            // Back pops guarded by the hub's id rather than popping blindly.
            NotificationsEvent.NavigateBack -> navController.popBackStackIfDestination(R.id.dalreVioFragment)
            NotificationsEvent.DoNotDisturb -> navController.navigateIfCurrentDestination(
                R.id.dalreVioFragment, ActionOnlyNavDirections(R.id.action_dalreVioFragment_to_doNotDisturbFragment)
            )
            NotificationsEvent.Email -> navController.navigateIfCurrentDestination(
                R.id.dalreVioFragment, ActionOnlyNavDirections(R.id.action_dalreVioFragment_to_emailNotificationsFragment)
            )
            // Unlike the other rows, this route carries an argument: the reminder screen opens
            // with isSkipReminderButtonVisible set to false.
            NotificationsEvent.Reminders -> navController.navigateIfCurrentDestination(
                R.id.dalreVioFragment, RemindersOptionsAction()
            )
            NotificationsEvent.Moments -> navController.navigateIfCurrentDestination(
                R.id.dalreVioFragment, ActionOnlyNavDirections(R.id.action_dalreVioFragment_to_momentsSettingsFragment)
            )
            NotificationsEvent.Quotes -> navController.navigateIfCurrentDestination(
                R.id.dalreVioFragment, ActionOnlyNavDirections(R.id.action_dalreVioFragment_to_quotesNotificationsSettingsFragment)
            )
        }
    }
}
