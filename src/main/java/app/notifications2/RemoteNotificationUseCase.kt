/*
 * Sends the enabled flag with the current push token to the presenter's remote notification setter
 * and returns its result. The token is read once from the push token cache. If that stream
 * completes without a token, the Single fails with NoSuchElementException and the setter is not
 * called.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import notification.mapping.RemoteNotificationCaches
import notificationsettings.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class RemoteNotificationUseCase @Inject constructor(
    private val remoteNotificationRepository: RemoteNotificationCaches,
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(isEnabled: Boolean?): Single<Any> {
        // A null argument throws here, while the Single is being built.
        val enabled = isEnabled!!
        return remoteNotificationRepository.pushTokenCache.observe()
                .firstOrError()
                .flatMap { pushId ->
                    remoteNotificationSettingsRepository.setRemoteNotification(pushId, enabled)
                }
    }
}
