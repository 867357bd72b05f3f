/*
 * Command closing the reminder screen and handing back the edited reminder item.
 */
package app.meditation.reminders

import app.flow3.Command
import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class NavigateBack(val reminderViewItem: ReminderViewItem) : Command
