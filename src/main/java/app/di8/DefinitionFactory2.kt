/*
 * Builds objects for Koin from a numeric id: each DefinitionFactory2 instance fixes one id, and
 * invoke maps it to a mapper, scheduler, repository or database DAO. Dependencies are pulled from
 * the given Koin scope with scope.get, so building one object can in turn run other definitions,
 * such as CourseEntityMapper needing ItemMapper, DownloadMapper and AccountMapper. Ids 16 and 18
 * read IoExperimentProvider on every call to pick a repository class or a flag value. The
 * ParametersHolder passed in is never read.
 */
package app.di8

import app.author.AuthorDataMapper
import app.author.AuthorDetailsMapper
import app.cache.base.Cache
import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.cache.download.DownloadScheduler
import app.cache.query.FileEntityStore
import app.cache.query.PlaybackDetailsDao
import app.cache.query.CourseSyncRepository2
import app.cache.trackdownload.UpdateThumbnailsScheduler
import app.cache2.CourseOfflineRepository
import app.cache2.CourseRepositoryImpl
import app.collection.ItemTypeMapper
import app.course7.CourseRepository
import app.course7.CourseResponseMapper
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import io.IoExperimentProvider
import app.functions4.ProgressSource
import app.logging4.WafBlockLogger
import app.mapper7.AccountMapper
import app.mapper7.ContentItemModelMapper
import app.mapper7.CourseEntityMapper
import app.mapper7.CourseViewMapper
import app.mapper7.CourseViewMapper2
import app.mapper7.DownloadMapper
import app.mapper7.ItemMapper
import app.mapper7.ItemSummaryMapper
import app.mapper7.ItemTagMapper
import app.mapper7.MediaMapper
import app.mapper7.PlaylistMapper
import app.mapper7.ProfileMapper
import app.mapper7.SessionMapper
import app.mapper7.SpeakerMapper
import app.mapper7.WidgetMapper
import app.mapping6.ColorMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.moments.MomentCacheMapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.progress.ContentReadThresholds
import app.resources2.ResourceReader
import app.session.SessionStore
import app.time.InstantDateUtils
import course3.NameJoiner
import data.mapper.item.ItemDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.daily.dailydurationchangecount.DailyDurationChangeCountCacheImpl
import org.quasania.android.cache.db.AppDatabase
import practice.CacheMapperHolder
import androidx.work.WorkManager as AppContext

/**
 * The id is fixed at construction; implementing Function2 lets an instance stand where Koin
 * expects a definition lambda taking a Scope and parameters.
 */
class DefinitionFactory2(val id: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns Any, so the compiler cannot check that the object built for an id matches the type
     * it is registered under. Every scope.get call here passes a null qualifier and null
     * parameters, so only unqualified definitions are resolved, and Koin throws if one is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Ids 0 through 28 each have a branch; any other value, negative or above 28, falls to the
        // final else and returns the moment DAO, so id 29 and id -1 both yield momentDao().
        return when (id) {
            0 -> AuthorDetailsMapper()
            1 -> WidgetMapper(0)
            2 -> ItemSummaryMapper()
            // ItemSummaryMapper comes from the scope rather than being built here; id 2 of this
            // same factory constructs that type.
            3 -> PlaylistMapper(
                itemSummaryMapper = scope.get<ItemSummaryMapper>(qualifier = null, parameters = null)
            )
            4 -> ProfileMapper()
            5 -> ItemTagMapper()
            6 -> SpeakerMapper()
            7 -> ContentItemModelMapper()
            8 -> SessionMapper()
            9 -> AccountMapper()
            // Kotlin evaluates named arguments in written order, so ItemMapper, DownloadMapper and
            // AccountMapper are resolved in that sequence before the constructor runs; ids 21, 22
            // and 9 here build those types.
            10 -> CourseEntityMapper(
                itemMapper = scope.get<ItemMapper>(qualifier = null, parameters = null),
                downloadMapper = scope.get<DownloadMapper>(qualifier = null, parameters = null),
                accountMapper = scope.get<AccountMapper>(qualifier = null, parameters = null)
            )
            // Depends on CourseEntityMapper, which id 10 builds, so resolving this can trigger
            // that chain of three further lookups.
            11 -> CourseViewMapper2(
                courseEntityMapper = scope.get<CourseEntityMapper>(qualifier = null, parameters = null)
            )
            12 -> AuthorDataMapper()
            13 -> ItemTypeMapper()
            // Both schedulers, at ids 14 and 20, take as their context the object resolved under
            // the type imported with the name AppContext.
            14 -> UpdateThumbnailsScheduler(
                context = scope.get<AppContext>(qualifier = null, parameters = null)
            )
            15 -> ItemDataMapper(
                authorDataMapper = scope.get<AuthorDataMapper>(qualifier = null, parameters = null),
                itemTypeMapper = scope.get<ItemTypeMapper>(qualifier = null, parameters = null)
            )
            // The experiment flag is read each time this id runs, so the repository class depends
            // on the bucket at resolution time. In the bucket, CourseRepositoryImpl receives a
            // MeditationCache; otherwise the offline repository receives a file store, a playback
            // DAO and Tagged instead.
            16 -> if (scope.get<IoExperimentProvider>(qualifier = null, parameters = null).isIoExperimentBucket) {
                CourseRepositoryImpl(
                    courseSyncRepository = scope.get<CourseSyncRepository2>(qualifier = null, parameters = null),
                    meditationCache = scope.get<MeditationCache>(qualifier = null, parameters = null),
                    courseViewMapper = scope.get<CourseViewMapper2>(qualifier = null, parameters = null),
                    courseEntityMapper = scope.get<CourseEntityMapper>(qualifier = null, parameters = null),
                    mediaMapper = scope.get<MediaMapper>(qualifier = null, parameters = null),
                    courseContentViewMapper = scope.get<CourseViewMapper>(qualifier = null, parameters = null),
                    contentReadSource = scope.get<ProgressSource>(qualifier = null, parameters = null)
                )
            } else {
                // Shares the sync repository, both course view mappers, CourseEntityMapper,
                // MediaMapper and ProgressSource with the other branch; only the cache-related
                // inputs differ.
                CourseOfflineRepository(
                    courseSyncRepository = scope.get<CourseSyncRepository2>(qualifier = null, parameters = null),
                    fileEntityStore = scope.get<FileEntityStore>(qualifier = null, parameters = null),
                    playbackRepository = scope.get<PlaybackDetailsDao>(qualifier = null, parameters = null),
                    tagged = scope.get<Tagged>(qualifier = null, parameters = null),
                    courseViewMapper = scope.get<CourseViewMapper2>(qualifier = null, parameters = null),
                    courseEntityMapper = scope.get<CourseEntityMapper>(qualifier = null, parameters = null),
                    mediaMapper = scope.get<MediaMapper>(qualifier = null, parameters = null),
                    courseContentViewMapper = scope.get<CourseViewMapper>(qualifier = null, parameters = null),
                    contentReadSource = scope.get<ProgressSource>(qualifier = null, parameters = null)
                )
            }

            17 -> CourseResponseMapper()

            // Both branches build CourseRepository with identical dependencies and differ only in
            // apolloResponse: 0 when the experiment flag is true, 1 otherwise.
            18 -> if (
                scope.get<IoExperimentProvider>(
                    qualifier = null,
                    parameters = null
                ).isIoExperimentBucket
            ) {
                CourseRepository(
                    apolloClient = scope.get<ApolloWrapper>(qualifier = null, parameters = null),
                    responseValidator = scope.get<ResponseValidator>(qualifier = null, parameters = null),
                    wafBlockLogger = scope.get<WafBlockLogger>(qualifier = null, parameters = null),
                    sessionStore = scope.get<SessionStore>(qualifier = null, parameters = null),
                    courseResponse = scope.get<CourseResponseMapper>(qualifier = null, parameters = null),
                    apolloResponse = 0
                )
            } else {
                CourseRepository(
                    apolloClient = scope.get<ApolloWrapper>(qualifier = null, parameters = null),
                    responseValidator = scope.get<ResponseValidator>(qualifier = null, parameters = null),
                    wafBlockLogger = scope.get<WafBlockLogger>(qualifier = null, parameters = null),
                    sessionStore = scope.get<SessionStore>(qualifier = null, parameters = null),
                    courseResponse = scope.get<CourseResponseMapper>(qualifier = null, parameters = null),
                    apolloResponse = 1
                )
            }

            // Gathers six collaborators from the scope; the ContentReadThresholds instance is
            // passed under the parameter name durationMarker.
            19 -> CourseViewModelMapper(
                colorMapper = scope.get<ColorMapper>(qualifier = null, parameters = null),
                nameJoiner = scope.get<NameJoiner>(qualifier = null, parameters = null),
                durationFormatter = scope.get<DurationFormatter>(qualifier = null, parameters = null),
                durationMarker = scope.get<ContentReadThresholds>(qualifier = null, parameters = null),
                resourceReader = scope.get<ResourceReader>(qualifier = null, parameters = null),
                instantDateUtils = scope.get<InstantDateUtils>(qualifier = null, parameters = null)
            )
            20 -> DownloadScheduler(
                context = scope.get<AppContext>(qualifier = null, parameters = null)
            )
            // Like WidgetMapper at id 1, ItemMapper is built from a literal argument with no scope
            // lookups, so it needs nothing else registered.
            21 -> ItemMapper(0)
            22 -> DownloadMapper()
            // Requests the concrete DailyDurationChangeCountCacheImpl type, so that class itself
            // must be registered in the scope for this holder to resolve.
            23 -> DailyDurationChangeCountCacheHolder(
                dailyDurationChangeCountCacheImpl = scope.get<DailyDurationChangeCountCacheImpl>(qualifier = null, parameters = null)
            )
            // MomentCacheMapper is constructed directly instead of resolved, so every invocation
            // of this id gets its own mapper, paired with the Cache taken from the scope.
            24 -> CacheMapperHolder(
                cache = scope.get<Cache>(qualifier = null, parameters = null),
                dataMapper = MomentCacheMapper(1)
            )
            // Ids 25 through 28 and the fallback each resolve AppDatabase and return one of its
            // DAO accessors, so the database must be resolvable before any of these DAOs is
            // requested.
            25 -> scope.get<AppDatabase>(qualifier = null, parameters = null).playbackDetailsDao()
            26 -> scope.get<AppDatabase>(qualifier = null, parameters = null).userPinnedItemDao()
            27 -> scope.get<AppDatabase>(qualifier = null, parameters = null).userAgendaDao()
            28 -> scope.get<AppDatabase>(qualifier = null, parameters = null).userContentDao()
            else -> scope.get<AppDatabase>(qualifier = null, parameters = null).momentDao()
        }
    }
}
