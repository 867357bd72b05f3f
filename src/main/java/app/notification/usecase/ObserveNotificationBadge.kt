/*
 * Passes the repository's settings map stream, keyed by String, straight through as a use case,
 * calling the same observeSettings method as ObserveNotificationSettings.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable
import notification.mapping.RemoteNotificationCaches

class ObserveNotificationBadge(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, Map<String, NotificationSettingsResult>>(threadExecutor, postExecutionThread, 2) {

    /**
     * Every emission of observeSettings reaches subscribers unchanged.
     */
    override fun createFlowable(params: Void?): Flowable<Map<String, NotificationSettingsResult>> {
        return remoteNotificationRepository.observeSettings()
    }
}
