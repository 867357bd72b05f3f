package app.notification

/**
 *  A uniquely identifiable notification to be sent at some point in the future.
 */
data class ScheduledNotificationModel(
    val id: String,
    val details: NotificationDetailsModel
)
