/*
 * State holding the toggled item while notifications are off, until the permission request.
 */
package app.operators

import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class ShowSystemNotificationDialog(override val viewItem: ReminderViewItem) : RemindersViewState()
