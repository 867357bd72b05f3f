package notificationschedule

import calendar.ListItem

/**
 * Stored form of a notification's content and schedule; only deepLink may be null.
 */
data class NotificationDetailsDataModel(
    val title: String,
    val body: String,
    val startDate: ListItem,
    val repeatInterval: List<*>,
    val deepLink: String?,
)
