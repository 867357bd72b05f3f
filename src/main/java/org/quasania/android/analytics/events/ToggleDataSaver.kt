/*
 * Analytics event for switching the data saver, carrying the new on or off state as its only
 * property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

data class ToggleDataSaver(
  val isEnabled: Boolean,
) : AnalyticsEvent() {
  override fun toString(): String = "ToggleDataSaver(isEnabled=$isEnabled)"

  override fun eventName(): String = "Toggle Data Saver"

  /**
   * This event goes to Amplitude, Braze and Seldevel.
   */
  override fun eventType(): List<AnalyticsDestination> =
    listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

  /**
   * The single "value" entry is formatted from the flag by isEnabledProperty, so its text is set
   * there.
   */
  override fun buildProperties(): Map<String, String> =
    mapOf(
      "value" to isEnabledProperty(isEnabled),
    )
}
