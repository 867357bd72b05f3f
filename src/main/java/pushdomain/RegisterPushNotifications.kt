/*
 * Maps the device model to its remote form with the repository's device mapper and passes it to
 * the repository's notification service; the work is given to UseCase through its
 * createCompletable hook.
 */
package pushdomain

import app.remote.DeviceModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import notification.mapping.RemoteNotificationCaches

/**
 * Registers this device's push token with the backend (the addDevice mutation).
 */
class RegisterPushNotifications(
    private val remoteNotificationRepository: RemoteNotificationCaches,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<DeviceModel, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * The mapping runs when createCompletable is called, not when the returned Completable is
     * subscribed.
     */
    override fun createCompletable(params: DeviceModel): Completable =
        remoteNotificationRepository.notificationService.registerDevice(
            remoteNotificationRepository.deviceMapper.toEntity(params)
        )
}
