/*
 * Logs removal of a media item from the up next list, reporting only the media parameters'
 * properties; copyWithMediaParams swaps those parameters through the data-class copy.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaRemoveFromUpNext(
    override val mediaParams: MediaParameters
) : AnalyticsEvent(), MediaParameterEventLog {

    override fun eventName(): String = "Media Remove From Up Next"

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(
        mediaParams = mediaParams
    )

    override fun buildProperties(): Map<String, Any?> = mediaParams.properties
}
