/*
 * Maps an integer index to a factory that builds one object for a dependency-injection container,
 * taking each constructor argument from a Scope2 by class with a null qualifier and null
 * parameters. invoke returns Any, so the caller must already know which type an index yields, and
 * the ParametersHolder argument is never read. Many indexes resolve types that other indexes here
 * construct: for example, index 9 asks the scope for the RetryingFetcher, PlaylistWorkConfig,
 * PlaylistModelMapper and PlaylistBaseDataMapper built by 12, 5, 6 and 8, so those must be
 * resolvable from the same scope when 9 runs. Six indexes branch on the isIoExperimentBucket flag
 * of the resolved InjectionMarker.
 */
package app.di8

import androidx.work.WorkManager as AppContext
import app.analytics2.PlayerStateDependencies
import app.analytics2.PlayerStateMapper
import app.cache.query.ContentRepository
import app.cache.query.PlaylistRepository
import app.cache.query.UserStore
import app.cache.query.WidgetTabDao
import app.cache2.CacheDelayInMillisPrimitive
import app.cache2.CourseCacheSource
import app.cache2.PlaylistRepository2
import app.cache2.ReflectionCacheRepository
import app.cache2.UserRepository
import app.content.update.ContentUpdateSource
import app.content6.GarraFenPreferencesMapper
import app.content6.ReflectionRepository
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import app.di.core.ParametersHolder
import app.di.core.Scope2
import io.IoExperimentProvider
import app.functions4.CourseDataStore
import app.intro3.ReminderNotificationScheduler
import app.logging4.WafBlockLogger
import app.mapper7.CollectionMapper2
import app.mapper7.CourseEntityMapper
import app.mapper7.CourseMapper2
import app.mapper7.CourseViewMapper
import app.mapper7.ItemMapper
import app.mapper7.ItemSummaryMapper
import app.mapper7.LanguageMapper
import app.mapper7.PlaylistMapper
import app.mapping2.BackoffPolicy
import app.mapping2.RetryingFetcher
import app.markers3.InjectionMarker
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network.auth.SuspendAuthErrorInterceptor
import app.network3.ApolloWrapper
import app.notification.LocalNotificationScheduler
import app.notification2.ReminderNotificationBuilder
import app.playback.history2.HistoryPageCounter
import app.playback.history2.HistoryPageFetcher
import app.playback.history2.HistoryPager
import app.playback.history2.HistoryPagerConfig
import app.playbackhistory.PlaybackHistoryRepository
import app.playbackhistory2.OpenAccessHistoryConfig
import app.playbackhistory2.OpenAccessHistoryRepository
import app.playbackhistory2.OpenAccessMapper
import app.playlist2.PlaylistBaseDataMapper
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.player.mapping.PlayerStateCache
import app.quote2.QuoteResponseMapper
import app.quote2.QuoteRepository
import app.quote3.QuoteSettingsDataMapper
import app.reflection.ReflectionMomentMapper
import app.reflection.settings.ReflectionSettingsCache
import app.reminder.ReminderHandler
import reminders.options.ReminderOptionMapper
import app.resources2.ResourceReader
import app.search2.SearchResultMapper
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.workers2.GarraFenTrackScheduler
import app.workers2.GarraFenWorkConstraints
import app.workers.PlaylistWorkConfig
import data.mapper.item.ProgressDataMapper
import caldelix.IsUserEnrolledInIc3Variant
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.quote.QuoteLastSynchronizationDateCacheImpl
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import reflections.ReflectionsRepository

// Builds one of several DI definitions; definitionIndex selects which one
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ServiceDefinitions3(private val definitionIndex: Int) : (Scope2, ParametersHolder) -> Any {
    /**
     * Each call runs exactly one branch and returns a newly constructed object. Any index outside
     * 0 to 28, including negative ones, falls to the else branch and yields a ReminderHandler
     * instead of failing, so both 29 and -1 produce one. Kotlin evaluates arguments left to right,
     * so the scope lookups run in the order written, and a lookup that throws stops construction.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any = when (definitionIndex) {
        // All four arguments come from the scope, and no index in this class constructs any of
        // them.
        0 -> HistoryPager(
            scope.get(PlaybackHistoryRepository::class, null, null),
            scope.get(HistoryPageFetcher::class, null, null),
            scope.get(HistoryPageCounter::class, null, null),
            scope.get(HistoryPagerConfig::class, null, null)
        )
        // Uses the PlaybackHistoryRepository from app.cache2, not the app.playbackhistory one that
        // index 0 resolves. SearchResultMapper is created inline around the scope's
        // ProgressDataMapper, so each OpenAccessHistoryRepository gets its own mapper instead of
        // one supplied by the scope.
        1 -> OpenAccessHistoryRepository(
            scope.get(app.cache2.PlaybackHistoryRepository::class, null, null),
            SearchResultMapper(
                scope.get(ProgressDataMapper::class, null, null)
            ),
            scope.get(OpenAccessMapper::class, null, null),
            scope.get(OpenAccessHistoryConfig::class, null, null)
        )
        // Built with 0; index 19 constructs its own PlayerStateMapper(1) instead of resolving this
        // one, so the two never share an instance.
        2 -> PlayerStateMapper(0)
        // The PlayerStateMapper resolved here is the type that index 2 constructs.
        3 -> PlayerStateDependencies(
            scope.get(PlayerStateCache::class, null, null),
            scope.get(PlayerStateMapper::class, null, null),
            scope.get(ShowBatteryOptimizationCacheImpl::class, null, null)
        )
        // When the flag is true, the app.cache2 PlaylistRepository is built with MeditationCache
        // in third position; otherwise PlaylistRepository2 is built with Tagged there. The other
        // seven arguments match in both branches. The flag is read on every invocation, so the
        // chosen type follows its value when this definition is resolved. The cast throws
        // ClassCastException if the InjectionMarker object does not implement
        // IoExperimentProvider.
        4 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) app.cache2.PlaylistRepository(
            scope.get(PlaylistRepository::class, null, null),
            scope.get(WidgetTabDao::class, null, null),
            scope.get(MeditationCache::class, null, null),
            scope.get(CourseMapper2::class, null, null),
            scope.get(CourseEntityMapper::class, null, null),
            scope.get(PlaylistMapper::class, null, null),
            scope.get(CourseViewMapper::class, null, null),
            scope.get(CacheDelayInMillisPrimitive::class, null, null)
        ) else PlaylistRepository2(
            scope.get(PlaylistRepository::class, null, null),
            scope.get(WidgetTabDao::class, null, null),
            scope.get(Tagged::class, null, null),
            scope.get(CourseMapper2::class, null, null),
            scope.get(CourseEntityMapper::class, null, null),
            scope.get(PlaylistMapper::class, null, null),
            scope.get(CourseViewMapper::class, null, null),
            scope.get(CacheDelayInMillisPrimitive::class, null, null)
        )
        // AppContext is an import alias for WorkManager, so this lookup asks the scope for the
        // WorkManager instance.
        5 -> PlaylistWorkConfig(
            scope.get(AppContext::class, null, null)
        )
        // Index 9 resolves this as its PlaylistModelMapper.
        6 -> PlaylistModelMapper(
            scope.get(ProgressDataMapper::class, null, null)
        )
        // Both branches of index 12 resolve this BackoffPolicy.
        7 -> BackoffPolicy(0)
        // Takes no dependencies; index 9 resolves it as its last argument.
        8 -> PlaylistBaseDataMapper()
        // Fully qualified to keep it apart from the app.cache.query and app.cache2
        // PlaylistRepository types used at index 4.
        9 -> app.playlist2.PlaylistRepository(
            scope.get(RemoteSource::class, null, null),
            scope.get(RetryingFetcher::class, null, null),
            scope.get(PlaylistWorkConfig::class, null, null),
            scope.get(PlaylistModelMapper::class, null, null),
            scope.get(PlaylistBaseDataMapper::class, null, null)
        )
        // Index 12 resolves this DataMapper(0), while index 21 creates a separate DataMapper(1)
        // inline.
        10 -> app.mapping2.DataMapper(0)
        // Index 12 resolves this as its second argument, and its IO-bucket branch casts it to
        // ResponseValidator.
        11 -> SuspendAuthErrorInterceptor(
            scope.get(AuthCacheImpl::class, null, null),
            scope.get(IsForcedLogoutInProgressCacheImpl::class, null, null)
        )
        // Both branches pass the same five dependencies; the IO-bucket branch casts them to
        // ResponseValidator and Mapper, so any of those casts throws ClassCastException
        // if the scope returns an object not implementing that type. The trailing 0 or 1 differs
        // between branches.
        12 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) RetryingFetcher(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(SuspendAuthErrorInterceptor::class, null, null) as ResponseValidator,
            scope.get(WafBlockLogger::class, null, null),
            scope.get(BackoffPolicy::class, null, null) as Mapper,
            scope.get(app.mapping2.DataMapper::class, null, null) as Mapper,
            0
        ) else RetryingFetcher(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(SuspendAuthErrorInterceptor::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            scope.get(BackoffPolicy::class, null, null),
            scope.get(app.mapping2.DataMapper::class, null, null),
            1
        )
        // Index 14 resolves this as the only argument of PlaylistMapper.
        13 -> ItemSummaryMapper()
        // Both branches of index 4 resolve this PlaylistMapper.
        14 -> PlaylistMapper(
            scope.get(ItemSummaryMapper::class, null, null)
        )
        // Both branches of index 4 resolve this CourseMapper2.
        15 -> CourseMapper2()
        // Index 19 resolves this by its concrete class name, so a lookup under any other type
        // would not find it through that path.
        16 -> QuoteLastSynchronizationDateCacheImpl(
            scope.get(ContentUpdateSource::class, null, null)
        )
        // Both branches make the same three scope lookups and create a new QuoteResponseMapper(0);
        // only the trailing 0 or 1 follows the flag. Unlike index 12, ResponseValidator is
        // resolved directly by that type here. Index 19 resolves this unqualified app.quote2
        // QuoteRepository.
        17 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) QuoteRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            QuoteResponseMapper(0),
            0
        ) else QuoteRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            QuoteResponseMapper(0),
            1
        )
        // Same pattern as index 17: only the trailing 0 or 1 follows the flag, and every call
        // creates fresh CollectionMapper2 and ItemMapper(1) instances.
        18 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) app.cache2.QuoteRepository(
            scope.get(ContentRepository::class, null, null),
            CollectionMapper2(),
            ItemMapper(1),
            0
        ) else app.cache2.QuoteRepository(
            scope.get(ContentRepository::class, null, null),
            CollectionMapper2(),
            ItemMapper(1),
            1
        )
        // Combines the repositories from indexes 18 and 17 with the sync-date cache from 16 and a
        // UserRepository. PlayerStateMapper(1) and QuoteSettingsDataMapper are created per
        // instance instead of being resolved.
        19 -> app.quote3.QuoteRepository(
            scope.get(app.cache2.QuoteRepository::class, null, null),
            scope.get(QuoteLastSynchronizationDateCacheImpl::class, null, null),
            scope.get(UserRepository::class, null, null),
            scope.get(QuoteRepository::class, null, null),
            PlayerStateMapper(1),
            QuoteSettingsDataMapper()
        )
        // Same WorkManager lookup through the AppContext alias as index 5.
        20 -> GarraFenTrackScheduler(
            scope.get(AppContext::class, null, null)
        )
        // Only the trailing 0 or 1 changes with the flag, and a new DataMapper(1) is created on
        // each call. Index 25 resolves this type.
        21 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) ReflectionsRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            app.mapping2.DataMapper(1),
            0
        ) else ReflectionsRepository(
            scope.get(ApolloWrapper::class, null, null),
            scope.get(ResponseValidator::class, null, null),
            scope.get(WafBlockLogger::class, null, null),
            app.mapping2.DataMapper(1),
            1
        )
        // Both branches of index 24 resolve this LanguageMapper.
        22 -> LanguageMapper()
        // Index 25 resolves this as its last argument.
        23 -> GarraFenPreferencesMapper()
        // As at index 4, the branches differ only in the second argument: MeditationCache when the
        // flag is true, Tagged otherwise.
        24 -> if ((scope.get(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) ReflectionCacheRepository(
            scope.get(UserStore::class, null, null),
            scope.get(MeditationCache::class, null, null),
            scope.get(LanguageMapper::class, null, null)
        ) else ReflectionCacheRepository(
            scope.get(UserStore::class, null, null),
            scope.get(Tagged::class, null, null),
            scope.get(LanguageMapper::class, null, null)
        )
        // Depends on indexes 21, 24 and 23 for ReflectionsRepository, ReflectionCacheRepository
        // and GarraFenPreferencesMapper. No index in this class constructs any of the other eight
        // arguments.
        25 -> ReflectionRepository(
            scope.get(ReflectionsRepository::class, null, null),
            scope.get(ReflectionCacheRepository::class, null, null),
            scope.get(ReflectionMomentMapper::class, null, null),
            scope.get(CourseCacheSource::class, null, null),
            scope.get(CourseDataStore::class, null, null),
            scope.get(ProgressDataMapper::class, null, null),
            scope.get(GarraFenWorkConstraints::class, null, null),
            scope.get(ReflectionExpiryDateCacheImpl::class, null, null),
            scope.get(IsDefaultReflectionPlayedCacheImpl::class, null, null),
            scope.get(ReflectionSettingsCache::class, null, null),
            scope.get(GarraFenPreferencesMapper::class, null, null)
        )
        // Takes no dependencies, and no other index here resolves it.
        26 -> ReminderOptionMapper()
        // ExperimentProvider is an import alias for AppHostInjectablePrimitive, so the scope is
        // asked for that class.
        27 -> ReminderNotificationBuilder(
            scope.get(ResourceReader::class, null, null),
            scope.get(ExperimentProvider::class, null, null)
        )
        // Both this index and the else branch resolve LocalNotificationScheduler and the
        // ReminderNotificationBuilder that index 27 builds, so any change to index 27 affects
        // both.
        28 -> ReminderNotificationScheduler(
            scope.get(LocalNotificationScheduler::class, null, null),
            scope.get(ReminderNotificationBuilder::class, null, null),
            scope.get(IsUserEnrolledInIc3Variant::class, null, null),
            scope.get(ResourceReader::class, null, null)
        )
        else -> ReminderHandler(
            scope.get(LocalNotificationScheduler::class, null, null),
            scope.get(ReminderNotificationBuilder::class, null, null),
            scope.get(AnalyticsManager::class, null, null)
        )
    }
}
