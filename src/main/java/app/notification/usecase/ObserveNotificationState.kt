/*
 * Takes a one-time snapshot of notification state: the first value from the repository's state
 * cache, wrapped in NotificationStateResult and delivered as a Single.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Single
import notification.mapping.RemoteNotificationCaches

class ObserveNotificationState(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, NotificationStateResult>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Void?): Single<NotificationStateResult> {
        // firstOrError completes after that first value. If the cache stream ends empty, the
        // Single fails with NoSuchElementException.
        return remoteNotificationRepository.stateCache.observe()
                .map { NotificationStateResult(it) }
                .distinctUntilChanged()
                .firstOrError()
    }
}
