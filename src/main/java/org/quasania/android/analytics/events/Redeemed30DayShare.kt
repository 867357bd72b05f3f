package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

object Redeemed30DayShare : AnalyticsEvent() {
    override fun eventName(): String = "Redeemed 30 Day Share"
    /**
     * Overrides the destination list so this event is sent only to Braze and Seldevel.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Braze,
            AnalyticsDestination.Seldevel
        )
    }
}
