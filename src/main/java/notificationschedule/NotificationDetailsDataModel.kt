package notificationschedule

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime as ListItem

/**
 * Stored form of a notification's content and schedule; only deepLink may be null.
 */
data class NotificationDetailsDataModel(
    val title: String,
    val body: String,
    val startDate: ListItem,
    val repeatInterval: List<DayOfWeek>,
    val deepLink: String?,
)
