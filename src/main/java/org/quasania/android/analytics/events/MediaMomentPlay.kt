package org.quasania.android.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsPlatform
import defaults.AnalyticsEventDefaults

object MediaMomentPlay : AnalyticsEvent() {
  override fun eventName(): String = "Media Moment Play"
  /**
   * Sent to Braze only.
   */
  override fun eventType(): List<AnalyticsPlatform> = listOf(AnalyticsPlatform.BRAZE)

  override fun isEnabledProperty(isEnabled: Boolean): String =
      AnalyticsEventDefaults.isEnabledProperty(isEnabled)
}
