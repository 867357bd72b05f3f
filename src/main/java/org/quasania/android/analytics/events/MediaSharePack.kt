/*
 * Builds the pack-share event with the same property layout as the content share: media parameters
 * first, then the source id and share id, which overwrite matching media keys. It has no
 * copyWithMediaParams and does not implement MediaParameterEventLog.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.ShareEvent as ShareEventLog
import app.analytics5.ShareSource
import org.quasania.android.analytics.model.MediaParameters

data class MediaSharePack(
  val mediaParams: MediaParameters,
  val source: ShareSource,
  val shareId: String,
  val shareToken: String?,
) : AnalyticsEvent(), ShareEventLog {
  override fun eventName(): String = "Media Share Pack"

  override fun buildProperties(): Map<String, Any?> {
    return buildMap {
      putAll(mediaParams.properties)
      put("source", source.id)
      put("share_id", shareId)
      shareToken?.let { put("token", shareToken) }
    }
  }

  /**
   * Adds no share-specific properties.
   */
  override fun shareEventProperties(): Map<String, Any> = emptyMap()
}
