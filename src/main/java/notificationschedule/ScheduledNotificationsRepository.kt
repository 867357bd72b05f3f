package notificationschedule

import notificationcache.ProfileRepository
import app.mapping5.DataMapper
import app.notification.ScheduledNotificationModel

/**
 * Holds the notification cache and a mapper between stored and domain scheduled notifications.
 */
class ScheduledNotificationsRepository(
    private val scheduledLocalNotificationsCache: ProfileRepository,
    private val mapper: DataMapper<ScheduledNotificationModel, ScheduledNotificationDataModel>,
) {
}
