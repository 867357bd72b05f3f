/*
 * Reports that a media download was stopped, using the media parameters' properties as they are.
 * copyWithMediaParams returns a copy carrying replacement parameters, since the class holds
 * nothing else.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

data class MediaStopDownload(
    override val mediaParams: MediaParameters
) : AnalyticsEvent(),
    MediaParameterEventLog {
    override fun eventName() = "Media Stop Download"

    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(mediaParams = mediaParams)
}
