package org.quasania.android.notifications.remote

import app.notification.usecase.SaveNotificationParams
import app.remote.PushNotificationIdsModel
import io.reactivex.rxjava3.core.Single
import notification.mapping.RemoteNotificationCaches

/**
 * Keeps the id of the latest quote push and of the latest moment push: each update replaces its
 * own id and keeps the other one stored.
 */
class WatchListRepository(
    private val remoteNotificationRepository: RemoteNotificationCaches,
    private val saveNotificationParams: SaveNotificationParams,
) {
    fun updateQuoteWatchListOnNotification(notificationId: Int): Single<Boolean> =
        update { stored -> PushNotificationIdsModel(notificationId, stored?.momentNotificationId) }

    fun updateMomentWatchListOnNotification(notificationId: Int): Single<Boolean> =
        update { stored -> PushNotificationIdsModel(stored?.quoteNotificationId, notificationId) }

    private fun update(ids: (PushNotificationIdsModel?) -> PushNotificationIdsModel): Single<Boolean> =
        remoteNotificationRepository.pushNotificationIds().flatMap { stored ->
            saveNotificationParams.buildFlowFor(ids(stored.getOrNull())).toSingleDefault(true)
        }
}
