/*
 * Logs removal of a downloaded media item; its properties are exactly the media parameters'
 * property map, and copyWithMediaParams yields the same event with replacement parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaRemoveDownload(
    override val mediaParams: MediaParameters
) : AnalyticsEvent(), MediaParameterEventLog {

    override fun eventName(): String = "Media Remove Download"

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(
        mediaParams = mediaParams
    )

    override fun buildProperties(): Map<String, Any?> = mediaParams.properties
}
