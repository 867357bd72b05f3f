/*
 * Plain loaded state, the only one that setReminderEnabled toggles instead of passing through.
 */
package app.operators

import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class ViewLoaded(override val viewItem: ReminderViewItem) : RemindersViewState()
