/*
 * Reports a change to the notification preference, where the flag alone chooses the event name.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

data class NotificationOpt(val isEnabled: Boolean) : AnalyticsEvent() {
    override fun eventName(): String {
        // True gives "Notification Opt In" and false gives "Notification Opt Out".
        val action = if (isEnabled) "In" else "Out"
        return "Notification Opt $action"
    }

    /**
     * Not sent to Amplitude, only to Braze and Seldevel.
     */
    override fun eventType() = listOf(AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
}
