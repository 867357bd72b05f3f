package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

/**
 * Event sent only to Seldevel, named by [name]
 */
data class SeldevelDeepLinkEvent(private val name: String) : AnalyticsEvent() {
    override fun eventName(): String {
        return name
    }

    /**
     * Returning only Seldevel keeps this event away from every other analytics destination.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Seldevel,
        )
    }
}
