/*
 * Declares the scheduling contract, in which every call returns an Rx type. The Single-returning
 * calls hand back the scheduled notifications as ScheduledNotificationModel lists.
 */
package notification

import app.notification.NotificationDetailsModel
import app.notification.ScheduledNotificationModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Schedules local notifications and keeps the set of scheduled ones; the members
 * org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler overrides.
 */
interface LocalNotificationScheduler {
    fun schedule(notifications: List<NotificationDetailsModel>): Single<List<ScheduledNotificationModel>>

    fun getScheduled(): Single<List<ScheduledNotificationModel>>

    fun cancel(ids: ArrayList<String>): Completable

    /**
     * Takes a single delivered notification's id, while cancel takes a list of ids. The result is
     * again a list of scheduled notifications.
     */
    fun cancelDelivered(deliveredNotificationId: String): Single<List<ScheduledNotificationModel>>

    fun rescheduleAll(): Single<List<ScheduledNotificationModel>>

    fun cancelAll(): Completable
}
