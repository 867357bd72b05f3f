/*
 * Records that a media item was favorited, sending the media parameter properties unchanged as the
 * event properties. copyWithMediaParams builds a new event around replacement parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaFavorited(
    override val mediaParams: MediaParameters,
) : AnalyticsEvent(), MediaParameterEventLog {

    override fun eventName() = "Media Favorited"

    override fun buildProperties(): Map<String, Any> = mediaParams.properties

    override fun copyWithMediaParams(
        mediaParams: MediaParameters,
    ): AnalyticsEvent = copy(mediaParams = mediaParams)
}
