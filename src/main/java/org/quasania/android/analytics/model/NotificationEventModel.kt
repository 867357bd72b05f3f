/*
 * Analytics view of one notification: its start time, title and deep link. When the notification
 * has no deep link, the link is stored as an empty string.
 */
package org.quasania.android.analytics.model

import kotlinx.datetime.LocalDateTime
import app.notification.NotificationDetailsModel

data class NotificationEventModel(
    val time: LocalDateTime,
    val title: String,
    val deepLink: String
) {
    constructor(notification: NotificationDetailsModel) :
        this(
            time = notification.startDate,
            title = notification.title,
            deepLink = notification.deepLink ?: ""
        )
}
