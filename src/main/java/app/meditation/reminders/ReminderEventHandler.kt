/*
 * Handles NavigateBack commands: it first hands the carried reminder item to onViewItemUpdated,
 * then pops the NavController back stack. Any other Command fails the cast to NavigateBack and
 * throws ClassCastException.
 */
package app.meditation.reminders

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import org.quasania.presentation.common.models.reminders.ReminderViewItem

class ReminderEventHandler(
    val navController: NavController,
    val onViewItemUpdated: (ReminderViewItem) -> Unit
) : Navigator {
    override fun navigate(event: Command) {
        when (val command = event as NavigateBack) {
            is NavigateBack -> {
                val reminderViewItem = command.reminderViewItem
                onViewItemUpdated(reminderViewItem)
                navController.popBackStack()
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
