package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

/**
 * "Share App Custom" event, sent to Amplitude, Braze and Seldevel.
 */
object ShareAppCustom : AnalyticsEvent() {
    override fun eventName(): String = "Share App Custom"

    /**
     * This event goes to Amplitude, Braze and Seldevel.
     */
    override fun eventType(): List<AnalyticsDestination> = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )
}
