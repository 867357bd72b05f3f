/*
 * Singleton analytics event named "Daily Meditation Unlocked", sent to both Amplitude and Braze,
 * with its enabled property taken from the base class.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsDestination

object ZenmeTroUnlocked : AnalyticsEvent() {
  override fun eventName(): String = "Daily Meditation Unlocked"
  override fun eventType(): List<AnalyticsDestination> = listOf(AnalyticsDestination.Amplitude,
      AnalyticsDestination.Braze)

  override fun isEnabledProperty(isEnabled: Boolean): String =
      super.isEnabledProperty(isEnabled)
}
