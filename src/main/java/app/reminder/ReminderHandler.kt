package app.reminder

import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import app.notification.builder.ReminderNotificationBuilder
import io.reactivex.rxjava3.core.Completable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ReminderScheduled
import org.quasania.android.domain.reminders.model.ReminderOption

/**
 * Holds the scheduler, notification builder and analytics manager as public properties.
 */
class ReminderHandler(
    val notificationScheduler: LocalNotificationScheduler,
    val reminderNotificationBuilder: ReminderNotificationBuilder,
    val analyticsManager: AnalyticsManager,
) {
    /** Builds the reminder's notification, logs ReminderScheduled and replaces the pending notification. */
    fun scheduleReminder(reminderOption: ReminderOption): Completable = Completable.defer {
        val notification = reminderNotificationBuilder.create(reminderOption)
        analyticsManager.logEvent(ReminderScheduled(reminderOption))
        notificationScheduler.cancelAll().andThen(notificationScheduler.schedule(listOf(notification)).ignoreElement())
    }
}
