package app.notifications.scheduler

import app.notification.ScheduledNotificationModel
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler

/**
 * Sets and cancels the system alarms of scheduled notifications for LocalNotificationScheduler.
 */
interface NotificationConfig {
    fun scheduleAll(tasks: List<ScheduledNotificationModel>, scheduler: LocalNotificationScheduler)

    fun cancelAll(ids: List<String>, scheduler: LocalNotificationScheduler)
}
