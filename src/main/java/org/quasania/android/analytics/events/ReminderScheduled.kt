/*
 * Analytics event for a scheduled reminder, adding the device's current UTC offset to the shared
 * reminder properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.analytics5.ReminderEventProperties
import java.time.Instant
import java.time.ZoneId
import org.quasania.android.domain.reminders.model.ReminderOption

data class ReminderScheduled(
    val reminderOption: ReminderOption
) : AnalyticsEvent(), ReminderEventProperties {
    override fun eventName(): String {
        return "Reminder Scheduled"
    }

    override fun buildProperties(): Map<String, Any> = buildMap {
        putAll(reminderProperties(reminderOption))
        // The offset is in seconds at this moment, so daylight saving changes it: UTC+2 gives
        // 7200. It is added last, so it replaces any timezone key from reminderProperties.
        put("timezone", ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds)
    }
}
