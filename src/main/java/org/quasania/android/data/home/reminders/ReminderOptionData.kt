/*
 * Reminder settings: an enabled flag, a time of day that defaults to 9:00, and the list of repeat
 * options.
 */
package org.quasania.android.data.home.reminders

data class ReminderOptionData(
    val isEnabled: Boolean,
    val hour: Int = 9,
    val minute: Int = 0,
    val reminderRepeatOptions: List<ReminderRepeatOptionData>,
)
