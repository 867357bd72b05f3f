/*
 * Command to navigate back, carrying the reminder options view item.
 */
package reminders

import app.flow3.Command
import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class NavigateBack(
    val remindersOptionsViewItem: ReminderViewItem
) : Command
