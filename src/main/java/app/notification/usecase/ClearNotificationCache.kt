/*
 * Wraps the notification repository's clear call as a parameterless use case, and returns the
 * repository's Completable straight through.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import notification.mapping.RemoteNotificationCaches

class ClearNotificationCache(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * The Void? parameter is never read, so callers may pass null.
     */
    override fun createCompletable(params: Void?) = remoteNotificationRepository.clear()
}
