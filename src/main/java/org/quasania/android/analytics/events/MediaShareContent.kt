/*
 * Models a media content share as an analytics event. Its properties start from the media
 * parameters, then add the share source id and share id, which replace any media keys with the
 * same names. copyWithMediaParams swaps only the media parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.ShareEvent as ShareEventLog
import app.analytics5.ShareSource
import org.quasania.android.analytics.model.MediaParameters

data class MediaShareContent(
  override val mediaParams: MediaParameters,
  val source: ShareSource,
  val shareId: String,
  val shareToken: String?,
) : AnalyticsEvent(), ShareEventLog, MediaParameterEventLog {
  override fun eventName(): String = "Media Share Content"

  override fun buildProperties(): Map<String, Any?> {
    return buildMap {
      putAll(mediaParams.properties)
      put("source", source.id)
      put("share_id", shareId)
      // A null token leaves the "token" key out instead of storing null.
      shareToken?.let { put("token", shareToken) }
    }
  }

  override fun shareEventProperties(): Map<String, Any> = emptyMap()

  override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
    copy(mediaParams = mediaParams)
}
