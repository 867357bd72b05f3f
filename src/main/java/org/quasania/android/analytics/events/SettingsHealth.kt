/*
 * Reports the health integration toggle with a fixed "google" source. The same flag is also stored
 * as the "Health_android" user attribute.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as EventProperties

data class SettingsHealth(
  val isEnabled: Boolean
) : AnalyticsEvent(), EventProperties {

  override fun buildProperties(): Map<String, String> = mapOf(
    "source" to "google",
    "value" to isEnabled.isEnabledProperty(),
  )

  override fun userAttributes(): Map<String, String> {
    return mapOf("Health_android" to isEnabled.isEnabledProperty())
  }

  override fun eventName(): String = "Settings Health"
}
