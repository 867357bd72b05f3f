/*
 * Analytics event for a first media start whose properties are exactly the map held by its media
 * parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class FirstMediaStart(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, Any> = mediaParams.properties

    override fun eventName() = "First Media Start"
    /**
     * Names three destinations explicitly instead of relying on the base class.
     */
    override fun eventType() = listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
}
