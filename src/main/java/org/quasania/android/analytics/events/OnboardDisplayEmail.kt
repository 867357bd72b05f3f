/*
 * Analytics event for showing the onboarding email screen.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class OnboardDisplayEmail(val isNewUser : Boolean) : AnalyticsEvent() {

  /**
   * The screen property tells the two flows apart: true gives "account_creation" and false gives
   * "sign_in".
   */
  override fun buildProperties(): Map<String, String> =
      mapOf("screen" to if (isNewUser) "account_creation" else "sign_in")

  override fun eventName(): String = "Onboard Display Email"
  override fun isEnabledProperty(isEnabled: Boolean): String =
      super.isEnabledProperty(isEnabled)
}
