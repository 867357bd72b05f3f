/*
 * State of the repeat-days screen: the day options and the reminder item whose repeat options
 * match them.
 */
package app.meditation.reminders

import app.flow3.ComposableScope
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import app.reminder2.ReminderRepeatOptionViewItem

data class ViewLoaded(
    val options: List<ReminderRepeatOptionViewItem>,
    val reminderViewItem: ReminderViewItem
) : ComposableScope
