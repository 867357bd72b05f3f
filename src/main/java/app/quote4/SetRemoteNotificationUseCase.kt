/*
 * Saves whether remote notifications are allowed, reading the current setting first to tell
 * setAllowed whether that value was a Success.
 */
package app.quote4

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import notificationsettings.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.UseCase

class SetRemoteNotificationUseCase(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Void?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(isAllowed: Boolean): Completable {
        return remoteNotificationSettingsRepository.observeAllowed()
            .firstOrError()
            .flatMapCompletable {
                remoteNotificationSettingsRepository.setAllowed(
                    isAllowed,
                    it is Optional.Success<*>
                )
            }
    }
}
