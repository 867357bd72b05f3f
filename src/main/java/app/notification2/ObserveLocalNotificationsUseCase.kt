/*
 * Streams the scheduled notifications as model lists: each list the repository's observe emits is
 * converted element by element with the repository mapper's toModel, so order and size are kept
 * and an empty list stays empty.
 */
package app.notification2

import app.notification.ScheduledNotificationModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import notificationschedule.ScheduledNotificationsRepository

class ObserveLocalNotificationsUseCase(
    private val localNotificationRepository: ScheduledNotificationsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {
    override fun createFlowable(parameters: Void?): Flowable<List<ScheduledNotificationModel>> {
        return localNotificationRepository.observe()
            .map { it.map(localNotificationRepository.mapper::toModel) }
    }
}
