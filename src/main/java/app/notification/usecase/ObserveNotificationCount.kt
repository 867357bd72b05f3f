/*
 * Reads the notification count once by turning the repository's count stream into a Single.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Single
import notification.mapping.RemoteNotificationCaches

class ObserveNotificationCount(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, NotificationCountResult>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Void?): Single<NotificationCountResult> {
        // firstOrError keeps only the first count and stops listening. If the stream ends without
        // a value, the Single fails with NoSuchElementException.
        return remoteNotificationRepository.observeCount()
                .firstOrError()
    }
}
