/*
 * Records the deletion of a smart download. Its properties are the media parameters alone, so
 * copyWithMediaParams fully determines what is reported.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaSmartDownloadDelete(
  override val mediaParams: MediaParameters,
) : AnalyticsEvent(), MediaParameterEventLog {
  override fun eventName(): String = "Media Smart Download Delete"

  override fun buildProperties(): Map<String, Any?> = mediaParams.properties

  override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
    copy(mediaParams = mediaParams)
}
