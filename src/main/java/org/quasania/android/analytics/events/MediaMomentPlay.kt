/*
 * Singleton analytics event named "Media Moment Play", routed only to Braze, with its enabled
 * property taken unchanged from the base class.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsDestination

object MediaMomentPlay : AnalyticsEvent() {
  override fun eventName(): String = "Media Moment Play"
  override fun eventType(): List<AnalyticsDestination> = listOf(AnalyticsDestination.Braze)

  override fun isEnabledProperty(isEnabled: Boolean): String =
      super.isEnabledProperty(isEnabled)
}
