/*
 * Synchronizes a device's notifications only when the user is signed in, checking a single
 * authentication state before deciding whether to call the repository.
 */
package app.notification.usecase

import app.auth.AuthenticationRepository
import app.threading.ThreadExecutor
import app.remote.DeviceModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Completable
import notification.mapping.RemoteNotificationCaches

/**
 * Synchronizes the given device with the remote notifications if the user is signed in.
 */
class SyncNotificationsForUser(
        private val authRepository: AuthenticationRepository,
        private val remoteNotificationRepository: RemoteNotificationCaches,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<DeviceModel, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * first(false) takes the first signed-in flag, and if the auth stream completes without one,
     * the user counts as signed out. For example, true runs synchronizeForUser, while false
     * completes at once without syncing.
     */
    override fun createCompletable(params: DeviceModel) = authRepository.observeAuthChanges()
            .first(false)
            .flatMapCompletable { isSignedIn -> if (isSignedIn) deferTask(deviceModel = params) else Completable.complete() }

    private fun deferTask(deviceModel: DeviceModel) = remoteNotificationRepository.synchronizeForUser(deviceModel)
}
