/*
 * Reports the daily reminder being switched on or off and mirrors the setting into a user
 * attribute.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ExtraPropertiesProvider

data class ToggleDailyReminder(
    val isEnabled: Boolean
) : AnalyticsEvent(), ExtraPropertiesProvider {
    override fun eventName(): String {
        return "Toggle Daily Reminder"
    }

    override fun buildProperties(): Map<String, String> {
        return mapOf("value" to isEnabled.isEnabledProperty())
    }

    /**
     * The event property uses the string from isEnabledProperty, while the daily_reminder_set
     * attribute keeps the raw Boolean.
     */
    override fun userAttributes(): Map<String, Boolean> {
        return mapOf("daily_reminder_set" to isEnabled)
    }
}
