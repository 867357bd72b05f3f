/*
 * Event carrying the repeat-day option the user tapped, for toggling.
 */
package app.meditation.reminders

import app.operators.ReminderEvent
import app.reminder2.ReminderRepeatOptionViewItem

data class DaySelected(val day: ReminderRepeatOptionViewItem) : ReminderEvent()
