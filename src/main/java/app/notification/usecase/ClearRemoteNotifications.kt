/*
 * Exposes the repository's deleteAll call as a parameterless use case, and returns its Completable
 * unchanged.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import notification.mapping.RemoteNotificationCaches

class ClearRemoteNotifications(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * params is never read, and null is the expected argument.
     */
    override fun createCompletable(params: Void?) = remoteNotificationRepository.deleteAll()
}
