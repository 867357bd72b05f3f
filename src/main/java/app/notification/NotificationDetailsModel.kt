/*
 * Carries the title, body, first date-time, repeat weekdays and optional deep link of one
 * notification.
 */
package app.notification

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime

data class NotificationDetailsModel(
    val title: String,
    val body: String,
    val startDate: LocalDateTime,
    val repeatInterval: List<DayOfWeek>,
    val deepLink: String?
)
