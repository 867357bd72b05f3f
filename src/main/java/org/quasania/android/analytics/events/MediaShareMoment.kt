package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaShareMoment(
  override val mediaParams: MediaParameters,
  val shareUserToken: String?,
) : AnalyticsEvent(), MediaParameterEventLog {
  override fun eventName(): String = "Media Share Moment"

  /**
   * This event is sent only to Amplitude, Braze and Seldevel, which the other share events leave to
   * the base class default.
   */
  override fun eventType(): List<AnalyticsDestination> = listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

  override fun buildProperties(): Map<String, Any?> {
    return buildMap {
      putAll(mediaParams.properties)
      // Braze and Seldevel may not accept null properties, so the key is omitted when no user token
      // is present.
      if (shareUserToken != null) put("shareUserToken", shareUserToken)
    }
  }

  override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
    copy(mediaParams = mediaParams)
}
