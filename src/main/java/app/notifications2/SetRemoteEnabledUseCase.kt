package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.notifications.settings2.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

/**
 * Counts one more notification mismatch warning (true) or starts the count again (false); a null
 * argument throws.
 */
class SetRemoteEnabledUseCase @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Boolean?): Completable =
            remoteNotificationSettingsRepository.mapToRemoteEnabled(params!!)
}
