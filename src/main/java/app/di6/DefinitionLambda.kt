/*
 * Builds cache objects for a dependency container through one Function2 whose integer kind chooses
 * the object, making a new instance on every call. Most kinds come in threes: a data store made
 * from the Android context, a mapper that takes no arguments, and a combining class that looks up
 * that store and mapper in the scope by class and casts them to DataStoreCache and EntityMapper.
 * Each combining kind therefore works only if the scope can already resolve its two dependencies.
 * The last group instead wraps one mapper in another and then pairs the scheduled notification
 * store with the wrapping mapper.
 */
package app.di6

import android.content.Context
import app.android.context.ComposeHelpers
import app.cache3.DataStoreCache
import app.di.DefinitionScope
import app.di.ParametersHolder
import app.mapper.EntityMapper2 as EntityMapper
import app.mapper.PlaybackSettingsSource
import app.mapper.PlaybackSpeedMapper
import app.mapper.flags.FlagsEntityMapper
import app.mapper.flags.NotificationSettingsSource
import app.mapper.remotenotification.FeatureToggleRepository
import app.mapper.remotenotification.RemoteNotificationMapper
import app.mylist.MyListPreferencesMapper
import app.mylist.MyListPreferencesRepository
import notificationcache.NotificationDetailsCacheMapper
import notificationcache.NotificationsDetailsListCacheMapper
import notificationcache.ProfileRepository
import app.onboarding4.PlanMapper
import app.onboarding4.PlanStateHolder
import app.player.mapping.PlayerStateCache
import app.player.mapping.PlayerStateMapper
import app.reminders.RemindersCache
import app.reminders.ReminderOptionMapper
import app.serial.model.CourseInviteMapper
import app.serial.model.ModelSerializer
import app.share.mapping.PushNotificationIdsCache
import app.share.mapping.ShareLinkEntityMapper
import org.quasania.android.cache.invite.course.CourseInviteCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingPreferencesCacheDataStore
import org.quasania.android.cache.mylistpreferences.MyListPreferencesCacheDataStore
import org.quasania.android.cache.notifications.local.ScheduledNotificationCacheDataStore
import org.quasania.android.cache.notifications.push.PushNotificationIdsCacheDataStore
import org.quasania.android.cache.player.state.PlayerStateCacheDataStore
import org.quasania.android.cache.reminders.options.RemindersCacheDataStore
import org.quasania.android.cache.remoteNotifications.RemoteNotificationCacheDataStore
import org.quasania.android.cache.remotenotificationsettings.RemoteNotificationSettingsCacheDataStore
import org.quasania.android.cache.cylarix.playbackspeed.PlaybackSpeedCacheDataStore

/**
 * Builds the cache data stores, their entity mappers and the caches combining both,
 * selected by [kind].
 */
class DefinitionLambda(val kind: Int) : Function2<DefinitionScope, ParametersHolder, Any?> {
    /**
     * The parameters argument is never read, and each lookup passes null for both the qualifier
     * and the parameters, so a dependency is found by its class alone.
     */
    override fun invoke(scope: DefinitionScope, parameters: ParametersHolder): Any? {
        // Any kind outside 0 to 28 falls to the else branch and builds a ProfileRepository. For
        // example, both 29 and -1 give that result, so a mistyped kind does not fail here.
        return when (kind) {
            0 -> PlanMapper()
            // Both lookups must resolve in the scope. If the returned objects are not a
            // DataStoreCache and an EntityMapper, the casts throw a ClassCastException.
            1 -> PlanStateHolder(
                scope.get(LongBoardingPreferencesCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(PlanMapper::class, null, null) as EntityMapper,
            )

            // The data stores here take only the context that ComposeHelpers gets from the scope.
            2 -> MyListPreferencesCacheDataStore(ComposeHelpers.getContext(scope))
            3 -> MyListPreferencesMapper()
            // The lookup classes match kinds 2 and 3, so this repository gets the store and mapper
            // that those kinds build.
            4 -> MyListPreferencesRepository(
                scope.get(MyListPreferencesCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(MyListPreferencesMapper::class, null, null) as EntityMapper,
            )

            5 -> PlaybackSpeedCacheDataStore(ComposeHelpers.getContext(scope))
            6 -> PlaybackSpeedMapper()
            // This pairs the store from kind 5 with the mapper from kind 6.
            7 -> PlaybackSettingsSource(
                scope.get(PlaybackSpeedCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(PlaybackSpeedMapper::class, null, null) as EntityMapper,
            )

            8 -> PlayerStateCacheDataStore(ComposeHelpers.getContext(scope))
            9 -> PlayerStateMapper()
            // This combines the player state store from kind 8 with the mapper from kind 9.
            10 -> PlayerStateCache(
                scope.get(PlayerStateCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(PlayerStateMapper::class, null, null) as EntityMapper,
            )

            11 -> PushNotificationIdsCacheDataStore(ComposeHelpers.getContext(scope))
            12 -> ShareLinkEntityMapper()
            // The push notification id store is paired with the mapper built by kind 12.
            13 -> PushNotificationIdsCache(
                scope.get(PushNotificationIdsCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(ShareLinkEntityMapper::class, null, null) as EntityMapper,
            )

            14 -> CourseInviteCacheDataStore(ComposeHelpers.getContext(scope))
            15 -> CourseInviteMapper()
            // This uses the course invite store from kind 14 and the mapper from kind 15.
            16 -> ModelSerializer(
                scope.get(CourseInviteCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(CourseInviteMapper::class, null, null) as EntityMapper,
            )

            17 -> RemindersCacheDataStore(ComposeHelpers.getContext(scope))
            18 -> ReminderOptionMapper()
            // This uses the reminders store from kind 17 and the option mapper from kind 18.
            19 -> RemindersCache(
                scope.get(RemindersCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(ReminderOptionMapper::class, null, null) as EntityMapper,
            )

            20 -> RemoteNotificationCacheDataStore(ComposeHelpers.getContext(scope))
            21 -> RemoteNotificationMapper()
            // This uses the remote notification store from kind 20 and the mapper from kind 21.
            22 -> FeatureToggleRepository(
                scope.get(RemoteNotificationCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(RemoteNotificationMapper::class, null, null) as EntityMapper,
            )

            23 -> RemoteNotificationSettingsCacheDataStore(ComposeHelpers.getContext(scope))
            24 -> FlagsEntityMapper()
            // The settings store from kind 23 is paired here with the flags mapper built by kind
            // 24.
            25 -> NotificationSettingsSource(
                scope.get(RemoteNotificationSettingsCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(FlagsEntityMapper::class, null, null) as EntityMapper,
            )

            26 -> ScheduledNotificationCacheDataStore(ComposeHelpers.getContext(scope))
            27 -> NotificationDetailsCacheMapper()
            // This needs only the mapper from kind 27. The else branch in turn looks up the mapper
            // built here, so kind 27 must resolve before the else branch can.
            28 -> NotificationsDetailsListCacheMapper(scope.get(NotificationDetailsCacheMapper::class, null, null) as EntityMapper)
            else -> ProfileRepository(
                scope.get(ScheduledNotificationCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(NotificationsDetailsListCacheMapper::class, null, null) as EntityMapper,
            )
        }
    }
}
