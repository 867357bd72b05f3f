/*
 * Hands an incoming RemoteNotificationModel unchanged to the repository's process method, and
 * returns its result as the use case's Completable.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.remote.RemoteNotificationModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import notification.mapping.RemoteNotificationCaches

class ProcessRemoteNotification(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<RemoteNotificationModel, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: RemoteNotificationModel) = deferTask(params)

    /**
     * process is called as soon as createCompletable runs, not at subscription, because no defer
     * wraps it here.
     */
    private fun deferTask(remote: RemoteNotificationModel) = remoteNotificationRepository.process(remote)
}
