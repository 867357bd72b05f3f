/*
 * Reports that a media item was unfavorited. The properties are exactly the media parameters' map,
 * and copyWithMediaParams yields a copy with only those parameters replaced.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

data class MediaUnFavorited(override val mediaParams: MediaParameters) : AnalyticsEvent(), MediaParameterEventLog {
    override fun eventName() = "Media UnFavorited"

    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(mediaParams = mediaParams)
}
