/*
 * Builds the "Display Local Notification" analytics event from a notification's title, body, deep
 * link and schedule.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.NotificationsScheduleEventModel

data class DisplayLocalNotification(
    val title: String,
    val body: String,
    val deepLink: String,
    val schedule: NotificationsScheduleEventModel
) : AnalyticsEvent() {

    override fun eventName() = "Display Local Notification"
    override fun buildProperties(): Map<String, Any?> {
        // The schedule's properties are merged last, so a schedule key named "title", "body" or
        // "deeplink" would overwrite that value.
        return mutableMapOf<String, Any?>(
            "title" to title,
            "body" to body,
            "deeplink" to deepLink
        )
            .apply { putAll(schedule.properties) }
    }
}
