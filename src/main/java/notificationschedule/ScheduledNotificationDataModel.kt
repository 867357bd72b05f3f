/*
 * Pairs a scheduled notification's id with its stored details.
 */
package notificationschedule

data class ScheduledNotificationDataModel(
    val id: String,
    val details: NotificationDetailsDataModel,
)
