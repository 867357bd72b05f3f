package app.reminder

import app.notification.LocalNotificationScheduler
import app.notification.builder.ReminderNotificationBuilder
import org.quasania.android.analytics.AnalyticsManager

/**
 * Holds the scheduler, notification builder and analytics manager as public properties; it
 * declares no behaviour of its own.
 */
class ReminderHandler(
    val notificationScheduler: LocalNotificationScheduler,
    val reminderNotificationBuilder: ReminderNotificationBuilder,
    val analyticsManager: AnalyticsManager,
)
