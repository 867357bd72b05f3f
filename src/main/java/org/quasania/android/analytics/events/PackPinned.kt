package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

/**
 * Sent to both Amplitude and Braze, with the media parameters' properties passed through unchanged
 * as the payload.
 */
data class PackPinned(val mediaParams: MediaParameters) : AnalyticsEvent() {

    override fun eventName(): String = "Pack Pinned"

    override fun eventType(): List<AnalyticsDestination> = listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze)

    /**
     * Build the properties to track into the analytics subscribers.
     *
     * @return A map of property values to track.
     */
    override fun buildProperties(): Map<String, Any> = mediaParams.properties
}
