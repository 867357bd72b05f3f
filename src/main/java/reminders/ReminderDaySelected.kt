/*
 * Reminder event carrying the repeat-option day that was selected.
 */
package reminders

import app.operators.ReminderEvent
import app.reminder2.ReminderRepeatOptionViewItem

data class ReminderDaySelected(
    val day: ReminderRepeatOptionViewItem
) : ReminderEvent()
