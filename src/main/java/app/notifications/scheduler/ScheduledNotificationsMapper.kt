package app.notifications.scheduler

import app.notification.ScheduledNotificationModel
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler

/**
 * Mode 0 cancels all notifications and then schedules the given ones;
 * any other mode cancels the given scheduled notifications and clears the stored list.
 */
class ScheduledNotificationsMapper(
    private val scheduler: LocalNotificationScheduler,
    private val mode: Int
) : (List<*>) -> Any {
    /**
     * The list is typed List<*>; in the non-zero mode every element must be a
     * ScheduledNotificationModel or the cast throws.
     */
    override fun invoke(notifications: List<*>): Any {
        when (mode) {
            0 -> {
                val cancelAll = scheduler.cancelAll()
                // Scheduling is deferred so it runs only after cancelAll, not when this mapper is
                // invoked.
                val deferred = io.reactivex.rxjava3.core.Single.defer { scheduler.schedule(notifications) }
                return cancelAll.andThen(deferred)
            }
            else -> {
                val values = notifications.map { (it as ScheduledNotificationModel).id }
                return fw.a.g(
                    scheduler.cancel(values),
                    scheduler.saveUseCase.buildFlowFor(emptyList())
                )
            }
        }
    }
}
