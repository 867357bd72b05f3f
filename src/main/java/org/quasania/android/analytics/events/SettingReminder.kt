/*
 * Logs a reminder setting. Its properties are built entirely by reminderProperties from the
 * inherited ReminderEventProperties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.analytics5.ReminderEventProperties
import org.quasania.android.domain.reminders.model.ReminderOption

data class SettingReminder(
  val reminderOption: ReminderOption
) : AnalyticsEvent(), ReminderEventProperties {

  override fun buildProperties(): Map<String, Any> {
    return reminderProperties(reminderOption)
  }

  override fun eventName(): String = "Setting Reminder"
}
