/*
 * Analytics event that reports which interstitial button was pressed as one button property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class InterstitialButtonPress(
  val isShared: Boolean
) : AnalyticsEvent() {
  override fun eventName(): String {
    return "Interstitial Button Press"
  }

  override fun buildProperties(): Map<String, String> {
    // True is sent as "Give The App" and false as "X".
    val button = if (isShared) "Give The App" else "X"
    return mapOf(
      "button" to button
    )
  }
}
