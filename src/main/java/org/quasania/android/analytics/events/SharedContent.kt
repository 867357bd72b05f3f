package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

/**
 * "Shared Content" event, sent to Braze and Seldevel.
 */
data object SharedContent : AnalyticsEvent() {
    override fun eventName(): String {
        return "Shared Content"
    }

    /**
     * This event goes to Braze and Seldevel only; Amplitude is not listed.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
    }
}
