/*
 * Saves scheduled notification models by passing the given list unchanged to the repository's add
 * and returning its Completable, so completion and errors come from the repository.
 */
package app.notification2

import app.notification.ScheduledNotificationModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import notificationschedule.ScheduledNotificationsRepository

class SaveLocalNotificationsUseCase(
    private val localNotificationRepository: ScheduledNotificationsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<List<ScheduledNotificationModel>, Any?>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: List<ScheduledNotificationModel>): Completable {
        return localNotificationRepository
            .add(params)
    }
}
