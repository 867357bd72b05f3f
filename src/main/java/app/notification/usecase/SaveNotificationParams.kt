/*
 * Stores a PushNotificationIdsModel through the repository's save method, and returns the
 * repository's result as the use case's Completable.
 */
package app.notification.usecase

import app.threading.ThreadExecutor
import app.remote.PushNotificationIdsModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import notification.mapping.RemoteNotificationCaches

class SaveNotificationParams(
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<PushNotificationIdsModel, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: PushNotificationIdsModel) = deferTask(params)

    /**
     * save is invoked when createCompletable runs, and the ids object is passed on as given, with
     * no validation here.
     */
    private fun deferTask(ids: PushNotificationIdsModel) = remoteNotificationRepository.save(ids)
}
