/*
 * One repeat choice for a reminder, identified by its name, with a flag saying whether it is
 * selected.
 */
package org.quasania.android.data.home.reminders

data class ReminderRepeatOptionData(
    val name: String,
    val isSelected: Boolean,
)
