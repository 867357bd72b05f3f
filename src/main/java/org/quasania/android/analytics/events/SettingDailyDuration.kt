/*
 * Reports the daily duration setting as an analytics event, sending the setting's duration as its
 * value property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import settings.DailyDuration

data class SettingDailyDuration(val dailyDuration: DailyDuration) : AnalyticsEvent() {

    override fun buildProperties(): EventProperties {
        return mapOf("value" to dailyDuration.duration)
    }

    override fun eventName(): String {
        return "Setting Daily Duration"
    }
}
