/*
 * Logs local notification scheduling by passing the model's prebuilt property map through
 * unchanged. It sets no user attributes.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.NotificationsScheduleEventModel

data class SettingScheduleLocalNotifications(
  val notifications: NotificationsScheduleEventModel
) : AnalyticsEvent() {

  override fun buildProperties(): Map<String, Any> {
    return notifications.properties
  }

  override fun eventName(): String = "Settings Schedule Local Notifications"
}
