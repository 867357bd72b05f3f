package app.notifications.settings2

import app.invite5.InviteTask
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.compat3.InputLambda
import app.mapping5.DataMapper
import org.quasania.android.cache.remoteNotifications.EnabledMomentCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import app.remote.MomentSettingsData
import app.mapper.flags.NotificationSettingsSource

class NotificationPresenter  (
    private val remoteNotificationSettingsCache: NotificationSettingsSource,
    val notificationMismatchWarningCountCache: NotificationMismatchWarningCountCacheImpl,
    private val enabledMomentCache: EnabledMomentCacheImpl,
    val systemNotificationPermissionPresentedCountCache: SystemNotificationPermissionPresentedCountCacheImpl,
    val notificationSettingsDataMapper: DataMapper<MomentSettingsData, RemoteNotificationPermissionDataModel>
) {

    /**
     * first(false) takes only the first cached value, and gives false if the cache completes
     * without emitting.
     */
    fun observeMomentEnabled(): Single<Boolean> {
        return enabledMomentCache
            .observe()
            .map(InputLambda(16) as Function1<Boolean?, Boolean>)
            .first(false)
    }

    fun observeSettings(): Flowable<Any> {
        // kind 2 selects the mapping branch of CounterOperation.
        return remoteNotificationSettingsCache
            .observe()
            .map(CounterOperation(this, 2))
            .distinctUntilChanged()
    }

    fun saveSettings(
        settings: MomentSettingsData
    ): Completable {
        // defer builds the save on each subscribe, so nothing is written until the Completable is
        // subscribed.
        return Completable.defer(
            InviteTask(3, this, settings)
        )
    }


}
