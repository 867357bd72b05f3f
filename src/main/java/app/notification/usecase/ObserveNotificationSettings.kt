/*
 * Exposes the repository's observeSettings stream, a map from String keys to
 * NotificationSettingsResult, as a Flowable use case.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable
import notification.mapping.RemoteNotificationCaches

class ObserveNotificationSettings(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, Map<String, NotificationSettingsResult>>(threadExecutor, postExecutionThread, 2) {

    /**
     * The Void? params argument is unused, and emissions pass through without mapping.
     */
    override fun createFlowable(params: Void?): Flowable<Map<String, NotificationSettingsResult>> {
        return remoteNotificationRepository.observeSettings()
    }
}
