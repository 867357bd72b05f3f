/*
 * State asking for the exact alarm permission, holding the toggled item.
 */
package app.operators

import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class RequestExactAlarmPermission(override val viewItem: ReminderViewItem) : RemindersViewState()
