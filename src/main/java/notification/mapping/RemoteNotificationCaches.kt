package notification.mapping

import app.mapper.remotenotification.FeatureToggleRepository
import app.mapping5.DataMapper
import app.network.DeviceRegistrationUseCase
import app.remote.DeviceModel
import app.remote.PushNotificationIdsModel
import app.remote.RemoteNotificationModel
import app.share.mapping.PushNotificationIdsCache as PushIdsEntryB
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notification.PushNotificationIds
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.deeplink.IsDeepLinkProcessingCacheImpl
import org.quasania.android.cache.pushtoken.PushTokenCacheImpl
import org.quasania.android.cache.remoteNotifications.RemoteNotificationsSystemPermissionCacheImpl
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel

/**
 * Holds the caches, mappers and services used by remote notification code; MapToResultFunction
 * reads mapper and pushNotificationIdsMapper from it, so those two must map the same types its
 * tags expect.
 */
class RemoteNotificationCaches(

    val remoteNotificationCache: FeatureToggleRepository,
    val notificationService: DeviceRegistrationUseCase,
    val mapper: DataMapper<RemoteNotificationModel, RemoteNotificationDataModel>,
    val deviceMapper: DataMapper<DeviceModel, DeviceDataModel>,
    val pushTokenCache: PushTokenCacheImpl,
    val systemPermissionCache: RemoteNotificationsSystemPermissionCacheImpl,
    val deepLinkCache: DeepLinkCacheImpl,
    val deepLinkProcessingCache: IsDeepLinkProcessingCacheImpl,
    val pushNotificationIdsCache: PushIdsEntryB,
    val pushNotificationIdsMapper: DataMapper<PushNotificationIdsModel, PushNotificationIds>,
) {

    /**
     * Saves an incoming remote notification (or a handled deep link) as the pending one.
     */
    fun process(remoteNotification: RemoteNotificationModel): Completable =
        remoteNotificationCache.add(mapper.toEntity(remoteNotification))

    /** Removes the pending remote notification (ClearRemoteNotifications). */
    fun deleteAll(): Completable = remoteNotificationCache.evict()

    /**
     * Records [deepLink] as the link being handled; null removes the recorded link.
     */
    fun deleteById(deepLink: String?): Completable =
        if (deepLink != null) deepLinkCache.add(deepLink) else deepLinkCache.evict()

    /**
     * Marks deep-link processing as started while a link is recorded, and as ended when it is
     * removed.
     */
    fun dispatchDeleted(deepLink: String?): Completable = deepLinkProcessingCache.add(deepLink != null)

    /**
     * Marks the processing of the current deep link as finished.
     */
    fun clear(): Completable = deepLinkProcessingCache.add(false)

    /**
     * Stores the ids of the latest quote and moment push notifications (SaveNotificationParams).
     */
    fun save(ids: PushNotificationIdsModel): Completable =
        pushNotificationIdsCache.add(pushNotificationIdsMapper.toEntity(ids))

    /**
     * The stored push notification ids, Empty while none were saved.
     */
    @Suppress("UNCHECKED_CAST")
    fun pushNotificationIds(): Single<Optional2<PushNotificationIdsModel>> =
        pushNotificationIdsCache.observe().first(Optional2.Empty).map { stored ->
            when (val ids = (stored as Optional2<PushNotificationIds>).getOrNull()) {
                null -> Optional2.Empty
                else -> Optional2.Success(pushNotificationIdsMapper.toModel(ids))
            }
        }
}
