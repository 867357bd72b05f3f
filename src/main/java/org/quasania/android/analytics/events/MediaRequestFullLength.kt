/*
 * Reports a request for full-length media, reusing the properties the media parameters already
 * carry as the event's own.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaRequestFullLength(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun buildProperties(): EventProperties {
        return mediaParams.properties
    }

    override fun eventName(): String {
        return "Media Request Full Length"
    }
}
