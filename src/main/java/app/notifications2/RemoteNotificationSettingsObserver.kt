/*
 * Wraps a one-shot read of a presenter cache in the UseCase base; the Void? argument is ignored.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.notifications.settings2.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase

/**
 * Reads the notification mismatch warning count once instead of streaming it.
 */
class RemoteNotificationSettingsObserver @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) {

    /**
     * first(Empty) yields the cache's first item, or Empty if its stream completes with none;
     * map<Any> only widens the type to the UseCase's Any result.
     */
    override fun createSingle(params: Void?): Single<Any> =
            remoteNotificationSettingsRepository
                    .notificationMismatchWarningCountCache
                    .observe()
                    .first(Empty)
                    .map<Any> { it }
}
