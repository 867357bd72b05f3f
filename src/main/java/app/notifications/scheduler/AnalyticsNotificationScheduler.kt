/*
 * Wraps another NotificationScheduler and passes every call through, adding side effects. cancel,
 * cancelAll and reschedule log the SettingCancelScheduledNotifications event. Successful results
 * from schedule, reschedule and onNotificationDelivered are counted in a debug log. The analytics
 * event is logged when the method is called, before the returned Completable or Single is
 * subscribed, so it is recorded even if that work never runs or fails.
 */
package app.notifications.scheduler

import app.notification.NotificationScheduler
import app.notification.ScheduledNotificationModel
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.SettingCancelScheduledNotifications

/**
 * A [NotificationScheduler] decorator that reports cancellations to analytics
 * and logs the scheduled notifications.
 */
class AnalyticsNotificationScheduler(
    private val localNotificationScheduler: NotificationScheduler,
    private val analyticsManager: AnalyticsManager
) : NotificationScheduler {

    override fun schedule(notifications: List<ScheduledNotificationModel>): io.reactivex.rxjava3.core.Single<List<ScheduledNotificationModel>> {
        return localNotificationScheduler.schedule(notifications).doOnSuccess(::logScheduledNotifications)
    }

    override fun getScheduled(): io.reactivex.rxjava3.core.Single<List<ScheduledNotificationModel>> {
        return localNotificationScheduler.getScheduled()
    }

    override fun cancel(ids: ArrayList<String>): io.reactivex.rxjava3.core.Completable {
        analyticsManager.logEvent(SettingCancelScheduledNotifications)
        return localNotificationScheduler.cancel(ids)
    }

    override fun onNotificationDelivered(deliveredNotificationId: String): io.reactivex.rxjava3.core.Single<List<ScheduledNotificationModel>> {
        val scheduled = localNotificationScheduler.getScheduled()
        // The lambda given to uw.e_2 keeps only the scheduled entries whose id equals
        // deliveredNotificationId.
        val filtered = uw.e_2(
            scheduled,
            { alarms: List<ScheduledNotificationModel> -> alarms.filter { it.id == deliveredNotificationId } },
            0
        )
        return filtered.doOnSuccess(::logScheduledNotifications)
    }

    override fun reschedule(): io.reactivex.rxjava3.core.Single<List<ScheduledNotificationModel>> {
        // reschedule logs the same event as cancel and cancelAll.
        analyticsManager.logEvent(SettingCancelScheduledNotifications)
        return localNotificationScheduler.reschedule().doOnSuccess(::logScheduledNotifications)
    }

    override fun cancelAll(): io.reactivex.rxjava3.core.Completable {
        analyticsManager.logEvent(SettingCancelScheduledNotifications)
        return localNotificationScheduler.cancelAll()
    }

    /**
     * Logs only the count, not the entries.
     */
    private fun logScheduledNotifications(notifications: List<ScheduledNotificationModel>) {
        timber.log.Timber.d("Scheduled notifications: ${notifications.size}")
    }
}
