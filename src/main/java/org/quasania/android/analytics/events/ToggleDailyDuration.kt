/*
 * Reports a daily duration toggle and also updates user attributes, sending the same duration
 * under value for the event and daily_duration for the user attribute.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributed
import settings.DailyDuration

data class ToggleDailyDuration(val dailyDuration: DailyDuration) : AnalyticsEvent(), UserAttributed {

    override fun buildProperties(): EventProperties {
        return mapOf("value" to dailyDuration.duration)
    }

    override fun eventName(): String {
        return "Toggle Daily Duration"
    }

    override fun userAttributes(): UserAttributes {
        return mapOf("daily_duration" to dailyDuration.duration)
    }
}
