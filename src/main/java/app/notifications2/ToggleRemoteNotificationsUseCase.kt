package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import notificationsettings.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

/**
 * Flips remote notifications based on the current cached state. Any argument passed in is ignored.
 */
class ToggleRemoteNotificationsUseCase @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * Only the first cached value is used. An empty cache fails the completable with firstOrError.
     */
    override fun createCompletable(params: Boolean?): Completable =
            remoteNotificationSettingsRepository
                    .remoteEnabledCache
                    .observe()
                    .firstOrError()
                    .flatMapCompletable(remoteNotificationSettingsRepository::toggleRemoteNotifications)
}
