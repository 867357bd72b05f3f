/*
 * Turns a notification schedule into event properties. fromSchedule sorts the notifications by
 * start date, keeps the earliest ones and wraps each one. properties then reports them as three
 * parallel lists of times, titles and deep links.
 */
package org.quasania.android.analytics.model

import app.week.DateUtils2
import app.notification.ScheduledNotificationModel

data class NotificationsScheduleEventModel(
    val notifications: List<NotificationEventModel>
) {

    val properties: Map<String, Any>
        get() {
            // All three lists come from the same list in the same order, so index i refers to the
            // same notification in each list.
            val times = notifications.map { n ->
                DateUtils2.formatter.format(n.time)
            }

            val titles = notifications.map { it.title }

            val deepLinks = notifications.map { it.deepLink }

            return mapOf(
                "notification_times" to times,
                "notification_titles" to titles,
                "notification_deeplinks" to deepLinks
            )
        }

    companion object {
        /**
         * sortedBy is stable, so notifications with equal start dates keep their schedule order. A
         * schedule of fewer than seven items keeps all of them, and an empty schedule gives three
         * empty lists.
         */
        fun fromSchedule(
            schedule: List<ScheduledNotificationModel>
        ): NotificationsScheduleEventModel {
            // Only the seven earliest notifications are reported.
            return NotificationsScheduleEventModel(
                notifications = schedule
                    .map { it.details }
                    .sortedBy { it.startDate }
                    .take(7)
                    .map { NotificationEventModel(it) }
            )
        }
    }
}
