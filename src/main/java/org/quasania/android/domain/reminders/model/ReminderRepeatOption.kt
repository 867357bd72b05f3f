package org.quasania.android.domain.reminders.model

/**
 * Because name is a var inside a data class, changing it also changes equals and hashCode results.
 */
data class ReminderRepeatOption(var name: String, val isSelected: Boolean = true) {
    companion object {
        /** Every weekday, selected: the repeat options of a reminder with none chosen. */
        fun everydayOptions() = java.time.DayOfWeek.values().map {
            ReminderRepeatOption(it.name.lowercase().replaceFirstChar(Char::titlecase))
        }
    }
}
