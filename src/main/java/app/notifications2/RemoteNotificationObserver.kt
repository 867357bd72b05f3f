package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.notifications.settings2.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase

/**
 * Reads how often the system notification permission dialog was shown, once; an empty cache yields Optional.EMPTY.
 */
class RemoteNotificationObserver @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) {

    /**
     * The first value, the Optional the cache emits, is handed on as Any.
     */
    override fun createSingle(params: Void?): Single<Any> =
            remoteNotificationSettingsRepository
                    .systemNotificationPermissionPresentedCountCache
                    .observe()
                    .first(Empty)
                    .map<Any> { it }
}
