/*
 * Navigation action carrying the reminder item whose repeat options should open.
 */
package app.operators

import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class NavigateToRepeatOptions(val reminderViewItem: ReminderViewItem) : ReminderAction()
