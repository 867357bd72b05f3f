/*
 * Logs the notification toggle as an event and stores the same flag as a user attribute. Both go
 * through isEnabledProperty() under different keys.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as EventProperties

data class SettingNotification(
  val isEnabled: Boolean
) : AnalyticsEvent(), EventProperties {

  override fun buildProperties(): Map<String, String> = mapOf(
    "value" to isEnabled.isEnabledProperty()
  )

  override fun userAttributes(): Map<String, String> = mapOf(
    "push_enable" to isEnabled.isEnabledProperty(),
  )

  override fun eventName(): String = "Setting Notification"
}
