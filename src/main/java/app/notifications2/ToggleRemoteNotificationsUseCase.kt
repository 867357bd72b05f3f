/*
 * Reads the permission-presented count cache once and hands that value to a CounterOperation built
 * with the presenter and 0. It completes when the Completable that operation returns completes.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.notifications.settings2.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.util.optional.Optional2
import app.notifications.settings2.CounterOperation

/**
 * Counts one more showing of the system notification permission dialog. Any argument passed in is
 * ignored.
 */
class ToggleRemoteNotificationsUseCase @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * firstOrError fails if the cache stream completes empty. The value is cast to Optional2 and
     * the operation's result to Completable, so an item of another type makes the Completable fail
     * with ClassCastException.
     */
    override fun createCompletable(params: Boolean?): Completable =
            remoteNotificationSettingsRepository
                    .systemNotificationPermissionPresentedCountCache
                    .observe()
                    .firstOrError()
                    .flatMapCompletable { CounterOperation(remoteNotificationSettingsRepository, 0)(it as Optional2<Any?>) as Completable }
}
