/*
 * Records a skipped media session. It adds to the media parameter properties whether the item was
 * also removed from Up Next. copyWithMediaParams keeps that flag while replacing the parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaSkipSession(
  val removedFromUpNext: Boolean,
  override val mediaParams: MediaParameters,
) : AnalyticsEvent(), MediaParameterEventLog {

  override fun eventName(): String = "Media Skip Session"

  override fun buildProperties(): Map<String, Any?> {
    return buildMap {
      putAll(mediaParams.properties)
      put("removed_from_up_next", removedFromUpNext)
    }
  }

  override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
    copy(mediaParams = mediaParams)
}
