/*
 * Singleton event that defines only its name, since it carries no data.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object SettingCancelScheduledNotifications : AnalyticsEvent() {
    override fun eventName(): String = "Setting Cancel Scheduled Notifications"
}
