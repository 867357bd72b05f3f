package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import notificationsettings.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.UseCase

/**
 * Reads the remote-enabled flag once; an empty cache yields Optional.EMPTY.
 */
class RemoteNotificationObserver @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) {

    /**
     * The first value is wrapped with toOptional so callers receive a single value of type Any.
     */
    override fun createSingle(params: Void?): Single<Any> =
            remoteNotificationSettingsRepository
                    .remoteEnabledCache
                    .observe()
                    .first(Optional.EMPTY)
                    .map { it.toOptional() }
}
