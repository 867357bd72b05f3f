/*
 * Builds the cache-layer objects for Koin, with one Composer instance per definition and its id
 * choosing what invoke creates. The objects come in three tiers: data stores built from the
 * Android context, mappers built with no arguments, and caches or utility classes that fetch one
 * data store and one mapper back out of the same scope by class. Lookup happens only when invoke
 * runs, so the definitions may be registered in any order. A store or mapper must be registered
 * before anything that depends on it is first requested.
 */
package di

import agendasettings.GalleVanProgressCache
import app.agenda.settings.GalleVanProgressMapper
import bookmark.UnbookmarkedSessionsCache
import bookmark.UnbookmarkedSessionsEntityMapper
import downloadsettings.SmartDownloadSettingsEntityMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.agendasettings.GalleVanProgressCacheDataStore
import org.quasania.android.cache.bookmark.UnbookmarkedSessionsCacheDataStore
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.cache.sleep.player.ZenleLorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.settings.ZenleLorSettingsCacheDataStore
import org.quasania.android.cache.sleep.settings.dismissevent.BelneVioBottomSheetDismissEventCacheDataStore
import org.quasania.android.cache.trends.TrendsSectionCacheDataStore
import org.quasania.android.cache.trends.TrendsTeachersCacheDataStore
import org.quasania.android.cache.trends.TrendsWeeklyEntriesCacheDataStore
import org.quasania.android.cache.userprogress.UserProgressCacheDataStore
import app.queue.ActionQueue
import app.player3.PlayerStateEntityMapper
import app.zalrilio.ZenleLorPlayerStateMapper
import app.belnevio.AudioRouter
import app.belnevio.ZenleLorSettingsEntityMapper
import app.mapper2.DateRangeListMapper
import app.mapper2.ItemListMapper
import trends.TrendsSectionCache
import trends.TrendsSectionEntityMapper
import trends.TrendsTeachersCache
import trends.TrendsWeeklyEntriesCache
import userprogress.UserProgressEntityMapper

/** Koin definition bodies for the cache data stores, their entity mappers and caches, chosen by [id]. */
class Composer(val id: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Runs each time Koin needs an instance for this definition. The parameters argument is never
     * read, so values passed at injection time have no effect. Whether a result is reused or
     * rebuilt depends on how the definition was declared, not on this code.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (id) {
            // Every data store branch calls androidContext(), which Koin makes throw if the
            // application was started without an Android context.
            0 -> BelneVioBottomSheetDismissEventCacheDataStore(
                scope.androidContext()
            )

            1 -> PlayerStateEntityMapper()

            // Four classes share the simple name ModelEntityUtils, so each is written with its
            // package. Every get passes a null qualifier and null parameters, so it takes the
            // unqualified definition for that class. For example, this branch receives whatever
            // ids 0 and 1 produce when they are registered for those classes.
            2 -> sleepdismiss.ModelEntityUtils(
                scope.get(BelneVioBottomSheetDismissEventCacheDataStore::class, null, null),
                scope.get(PlayerStateEntityMapper::class, null, null)
            )

            3 -> ZenleLorSettingsCacheDataStore(
                scope.androidContext()
            )

            4 -> ZenleLorSettingsEntityMapper()

            // Follows the same pairing: the settings store from id 3 with the mapper from id 4.
            5 -> AudioRouter(
                scope.get(ZenleLorSettingsCacheDataStore::class, null, null),
                scope.get(ZenleLorSettingsEntityMapper::class, null, null)
            )

            6 -> ZenleLorPlayerStateCacheDataStore(
                scope.androidContext()
            )

            7 -> ZenleLorPlayerStateMapper()

            8 -> sleepplayer.ModelEntityUtils(
                scope.get(ZenleLorPlayerStateCacheDataStore::class, null, null),
                scope.get(ZenleLorPlayerStateMapper::class, null, null)
            )

            // The only object here outside the store, mapper and consumer pattern, and it needs
            // nothing from the scope.
            9 -> ActionQueue()

            10 -> SmartDownloadSettingsCacheDataStore(
                scope.androidContext()
            )

            11 -> SmartDownloadSettingsEntityMapper()

            12 -> downloadsettings.ModelEntityUtils(
                scope.get(SmartDownloadSettingsCacheDataStore::class, null, null),
                scope.get(SmartDownloadSettingsEntityMapper::class, null, null)
            )

            13 -> GalleVanProgressCacheDataStore(
                scope.androidContext()
            )

            // GalleVanProgressMapper has no id here and must be registered by another
            // definition, unlike the other mappers paired with their caches.
            14 -> GalleVanProgressCache(
                scope.get(GalleVanProgressCacheDataStore::class, null, null),
                scope.get(GalleVanProgressMapper::class, null, null)
            )

            15 -> TrendsSectionCacheDataStore(
                scope.androidContext()
            )

            16 -> TrendsSectionEntityMapper()

            17 -> TrendsSectionCache(
                scope.get(TrendsSectionCacheDataStore::class, null, null),
                scope.get(TrendsSectionEntityMapper::class, null, null)
            )

            18 -> TrendsTeachersCacheDataStore(
                scope.androidContext()
            )

            // Comes from a shared mapper package rather than trends, yet serves as the mapper for
            // the teachers cache at id 20. DateRangeListMapper at id 22 plays the same role for
            // weekly entries.
            19 -> ItemListMapper()

            20 -> TrendsTeachersCache(
                scope.get(TrendsTeachersCacheDataStore::class, null, null),
                scope.get(ItemListMapper::class, null, null)
            )

            21 -> TrendsWeeklyEntriesCacheDataStore(
                scope.androidContext()
            )

            22 -> DateRangeListMapper()

            23 -> TrendsWeeklyEntriesCache(
                scope.get(TrendsWeeklyEntriesCacheDataStore::class, null, null),
                scope.get(DateRangeListMapper::class, null, null)
            )

            24 -> UnbookmarkedSessionsCacheDataStore(
                scope.androidContext()
            )

            25 -> UnbookmarkedSessionsEntityMapper()

            // Fails at resolution if either of its two classes has no registered definition.
            26 -> UnbookmarkedSessionsCache(
                scope.get(UnbookmarkedSessionsCacheDataStore::class, null, null),
                scope.get(UnbookmarkedSessionsEntityMapper::class, null, null)
            )

            27 -> UserProgressCacheDataStore(
                scope.androidContext()
            )

            // This is the last numbered id. The else branch catches every id not matched above,
            // such as 29 or -1, and builds the user progress ModelEntityUtils.
            28 -> UserProgressEntityMapper()

            else -> userprogress.ModelEntityUtils(
                scope.get(UserProgressCacheDataStore::class, null, null),
                scope.get(UserProgressEntityMapper::class, null, null)
            )
        }
}
