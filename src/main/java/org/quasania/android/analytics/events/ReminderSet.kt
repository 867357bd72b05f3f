package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

object ReminderSet : AnalyticsEvent() {
    override fun eventName(): String = "Reminder Set"

    /**
     * Limited to Braze and Seldevel rather than the default destinations.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
    }
}
