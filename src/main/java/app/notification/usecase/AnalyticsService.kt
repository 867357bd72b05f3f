package app.notification.usecase

import app.remote.PushNotificationIdsModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import notification.mapping.RemoteNotificationCaches

/**
 * The first step RemoteNotificationService takes for a received push: reads the stored push
 * notification ids, the value the next step of that chain gets (as app.home.navigation.PushIdsSaver
 * does in the other version of the service).
 */
class AnalyticsService(
    private val remoteNotificationRepository: RemoteNotificationCaches,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional2<PushNotificationIdsModel>>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Void?): Single<Optional2<PushNotificationIdsModel>> =
        remoteNotificationRepository.pushNotificationIds()

    @Suppress("UNCHECKED_CAST")
    fun trackPushReceived(params: Void?): Single<Optional2<PushNotificationIdsModel>> =
        buildMaybe(params) as Single<Optional2<PushNotificationIdsModel>>
}
