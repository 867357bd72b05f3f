/*
 * Serves notification settings over reactive caches. saveSettings writes
 * RemoteNotificationPermissionDataModel entities to the remote settings cache through the mapper's
 * toEntity. observeSettings reads them back as Optional2 models through CounterOperation kind 2,
 * and createSettingsMapperFlowable lays moment and quote flags over that stream. Separate caches
 * hold the moment-enabled flag and the mismatch-warning count, which mapToRemoteEnabled bumps or
 * evicts. The count caches and the mapper are public because CounterOperation reaches them through
 * its owner.
 */
package app.notifications.settings2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.mapping5.DataMapper
import org.quasania.android.cache.remoteNotifications.EnabledMomentCacheImpl
import org.quasania.android.cache.remoteNotifications.NotificationMismatchWarningCountCacheImpl
import org.quasania.android.cache.remoteNotifications.SystemNotificationPermissionPresentedCountCacheImpl
import app.remote.MomentSettingsData
import app.mapper.flags.NotificationSettingsSource
import app.quotes.QuotesSettingsModel
import app.util.optional.Empty
import app.util.optional.Optional2
import moments.MomentSettingsModel

class NotificationPresenter  (
    private val remoteNotificationSettingsCache: NotificationSettingsSource,
    val notificationMismatchWarningCountCache: NotificationMismatchWarningCountCacheImpl,
    private val enabledMomentCache: EnabledMomentCacheImpl,
    val systemNotificationPermissionPresentedCountCache: SystemNotificationPermissionPresentedCountCacheImpl,
    val notificationSettingsDataMapper: DataMapper<MomentSettingsData, RemoteNotificationPermissionDataModel>
) {

    /**
     * Takes only the first cached value; an empty or null value, or a cache that completes without
     * emitting, gives false.
     */
    fun observeMomentEnabled(): Single<Boolean> {
        return enabledMomentCache
            .observe()
            .map { it.getOrNull() ?: false }
            .first(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun observeSettings(): Flowable<Any> {
        return remoteNotificationSettingsCache
            .observe()
            .map { CounterOperation(this, 2)(it as Optional2<Any?>) }
            .distinctUntilChanged()
    }

    fun saveSettings(
        settings: MomentSettingsData
    ): Completable {
        // Deferring runs toEntity and add on each subscription, not when saveSettings is called.
        return Completable.defer {
            remoteNotificationSettingsCache.add(notificationSettingsDataMapper.toEntity(settings))
        }
    }

    /**
     * The remote notification permission status: the stored reminder flag, with the moments and
     * quotes flags the user's [moments] and [quotes] settings give (the stored ones while unset).
     */
    fun createSettingsMapperFlowable(moments: Any, quotes: Any): Flowable<Any> =
        observeSettings().map { stored ->
            val settings = (stored as Optional2<*>).getOrNull() as MomentSettingsData?
            val moment = (moments as Optional2<*>).getOrNull() as MomentSettingsModel?
            val quote = (quotes as Optional2<*>).getOrNull() as QuotesSettingsModel?
            MomentSettingsData(
                settings?.isReminderEnabled ?: false,
                moment?.isEnabled ?: settings?.isMomentEnabled ?: false,
                quote?.isEnabled ?: settings?.isQuoteEnabled ?: false,
            )
        }

    /** Counts one more notification mismatch warning shown ([isShown]), or starts the count again. */
    @Suppress("UNCHECKED_CAST")
    fun mapToRemoteEnabled(isShown: Boolean): Completable =
        if (isShown) {
            // With no stored count, first falls back to Empty, so kind 1 writes 1.
            notificationMismatchWarningCountCache.observe().first(Empty)
                .flatMapCompletable { CounterOperation(this, 1)(it as Optional2<Any?>) as Completable }
        } else {
            notificationMismatchWarningCountCache.evict()
        }


}
