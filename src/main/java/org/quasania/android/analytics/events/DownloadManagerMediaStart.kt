/*
 * Analytics event with a fixed name whose properties are passed through unchanged from the given
 * MediaParameters' properties map.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class DownloadManagerMediaStart(
  val mediaParams: MediaParameters,
) : AnalyticsEvent() {

  override fun eventName(): String {
    return "Download Manager Media Start"
  }

  override fun buildProperties(): Map<String, Any> {
    return mediaParams.properties
  }
}
