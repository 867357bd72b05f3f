/*
 * Builds the Rx work for a LocalNotificationScheduler inside call(), so nothing runs until a
 * Callable-based source invokes it. Mode 0 returns a Single that saves the list and then emits it.
 * Any other mode returns whatever scheduler.schedule gives for the notifications' details.
 */
package app.notifications.scheduler

import app.notification.ScheduledNotificationModel
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import java.util.concurrent.Callable

/**
 * Mode 0 stores the notifications and then emits them;
 * any other mode schedules the details of the notifications.
 */
class NotificationCallable(
    private val scheduler: LocalNotificationScheduler,
    private val notifications: ArrayList<*>,
    private val mode: Int
) : Callable<Any> {

    override fun call(): Any {
        when (mode) {
            0 -> {
                val save = scheduler.saveUseCase.buildFlowFor(notifications).m(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                val just = io.reactivex.rxjava3.core.Single.just(notifications)
                // andThen emits the same list only after the save completes, so downstream never
                // sees notifications that were not stored.
                return save.andThen(just)
            }
            else -> {
                // Every element must be a ScheduledNotificationModel or the cast throws; only the
                // details are passed on.
                val details = notifications.map { (it as ScheduledNotificationModel).details }
                return scheduler.schedule(details)
            }
        }
    }
}
