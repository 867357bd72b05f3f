/*
 * Reminder setting: an enabled flag, a time defaulting to 9:00, and repeat options.
 */
package org.quasania.android.domain.reminders.model

data class ReminderOption(
    val isEnabled: Boolean,
    val hour: Int = 9,
    val minute: Int = 0,
    val reminderRepeatOptions: List<ReminderRepeatOption>
)
