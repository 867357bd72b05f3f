package org.quasania.android.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsPlatform
import defaults.AnalyticsEventDefaults

object ZenmeTroUnlocked : AnalyticsEvent() {
  override fun eventName(): String = "Daily Meditation Unlocked"
  /**
   * This is the only event here sent to both Amplitude and Braze.
   */
  override fun eventType(): List<AnalyticsPlatform> = listOf(AnalyticsPlatform.AMPLITUDE,
      AnalyticsPlatform.BRAZE)

  override fun isEnabledProperty(isEnabled: Boolean): String =
      AnalyticsEventDefaults.isEnabledProperty(isEnabled)
}
