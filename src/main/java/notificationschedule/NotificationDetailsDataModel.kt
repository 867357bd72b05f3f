/*
 * Holds one notification's title, body, start time, repeat weekdays and optional deep link as
 * plain data.
 */
package notificationschedule

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime

data class NotificationDetailsDataModel(
    val title: String,
    val body: String,
    val startDate: LocalDateTime,
    val repeatInterval: List<DayOfWeek>,
    val deepLink: String?,
)
