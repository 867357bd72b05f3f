/*
 * State shown on enabling with no repeat option selected, holding the item before the toggle.
 */
package app.operators

import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class ShowNoRepeatOptionsDialog(override val viewItem: ReminderViewItem) : RemindersViewState()
