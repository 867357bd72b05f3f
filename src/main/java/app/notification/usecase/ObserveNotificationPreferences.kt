/*
 * Streams notification preferences from the repository's preferences cache, wrapping each value in
 * NotificationPreferencesResult.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable
import notification.mapping.RemoteNotificationCaches

class ObserveNotificationPreferences(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, NotificationPreferencesResult>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<NotificationPreferencesResult> {
        // distinctUntilChanged compares consecutive wrapped results with equals, so cached values
        // A, A, B reach subscribers as A, B.
        return remoteNotificationRepository.preferencesCache.observe()
                .map { NotificationPreferencesResult(it) }
                .distinctUntilChanged()
    }
}
