/*
 * Reports a special-content challenge for a piece of media; the event's properties come straight
 * from the media parameters' property map.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaSpecialContentChallenge(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun buildProperties(): EventProperties {
        return mediaParams.properties
    }

    override fun eventName(): String {
        return "Media Special Content Challenge"
    }
}
