/*
 * Deletes one notification by id, then reports the deletion through the repository, all within one
 * Completable chain.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import notification.mapping.RemoteNotificationCaches

/**
 * Given an identifier, delete the matching [RemoteNotificationModel].
 */
class DeleteNotificationById(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<String?, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * If deleteById fails, andThen never subscribes to the dispatch step. A null id reaches both
     * steps unchanged.
     */
    override fun createCompletable(params: String?): Completable {
        return deferTask(id = params)
                .andThen(sendNextDispatchMessage(id = params))
    }

    private fun deferTask(id: String?) = remoteNotificationRepository.deleteById(id)

    /**
     * defer delays calling dispatchDeleted until the delete completes, not when the chain is
     * built.
     */
    private fun sendNextDispatchMessage(id: String?) = Completable.defer { remoteNotificationRepository.dispatchDeleted(id) }
}
