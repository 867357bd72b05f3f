/*
 * Analytics event for a received reminder that merges the shared reminder properties with the
 * receive time and the device's time-zone offset.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent as ObjectPropertiesEvent
import app.analytics5.ReminderEventProperties as ReminderPropertiesProvider
import org.quasania.android.domain.reminders.model.ReminderOption
import java.util.Date
import java.util.TimeZone

data class ReminderReceived(
    val date: Date,
    val reminderOption: ReminderOption,
) : ObjectPropertiesEvent(), ReminderPropertiesProvider {
  override fun eventName(): String = "Reminder Received"

  /**
   * Both supertypes offer isEnabledProperty, so the reminder provider's version is chosen
   * explicitly.
   */
  override fun isEnabledProperty(isEnabled: Boolean): String =
      super<ReminderPropertiesProvider>.isEnabledProperty(isEnabled)

  override fun buildProperties(): Map<String, Any> =
      mutableMapOf<String, Any>().apply {
        putAll(reminderProperties(reminderOption))
        // This put runs after putAll, so it replaces any "received" key that came from the
        // reminder map.
        put("received", date)
        // UTC offset of the default time zone, in seconds
        put("timezone", TimeZone.getDefault().getOffset(Date().time) / 1000)
      }
}
