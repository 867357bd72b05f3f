/*
 * Builds reminder analytics properties: enabled state, a time of hour:minute with the minute
 * padded to two digits (9 and 5 give 9:05), and one entry per repeat option keyed by its
 * lowercased name.
 */
package app.analytics5

import org.quasania.android.domain.reminders.model.ReminderOption

interface ReminderEventProperties : AnalyticsEventSource {
    fun reminderProperties(reminderOption: ReminderOption): Map<String, String> {
        return buildMap {
            put("value", reminderOption.isEnabled.isEnabledProperty())
            put("time", "${reminderOption.hour}:${reminderOption.minute.toString().padStart(2, '0')}")

            putAll(
                reminderOption.reminderRepeatOptions.associate { option ->
                    option.name.lowercase() to option.isSelected.isEnabledProperty()
                }
            )
        }
    }
}
