/*
 * Builds the objects behind a set of Koin definitions, where each DefinitionFactory instance is
 * fixed to one integer kind and Koin calls invoke with the current scope whenever that definition
 * must be created. Each branch pulls its constructor arguments from the scope by class, with no
 * qualifier and no parameters, so many kinds depend on types that other kinds here construct.
 * Several kinds first read an experiment flag from the scope and choose between two store-backed
 * variants. Because invoke returns Any, callers must cast to the type they asked for.
 */
package app.di8

import app.author.AuthorDataMapper
import app.author.AuthorDataStore
import app.author.AuthorDetailsMapper
import app.mapping2.BackoffPolicy
import catalog.ProgramCourseRepository
import app.collection.ItemTypeMapper
import app.course2.ContentFetcher
import app.course2.CourseBundleMapper
import content.CoursePackResponseMapper
import app.course7.CourseResponseMapper
import app.course7.ZenmeTroMapper
import app.cache.query.AuthorCourseDao
import dao.CourseDao
import app.cache.query.CourseTagDao
import dao.ProgramDao
import app.database.RealtimeDatabaseSource
import app.mapper7.CourseEntityMapper
import io.IoExperimentProvider
import handler.DefaultPackHandler
import data.mapper.item.ItemDataMapper
import app.lander.mapping.LanderItemMapper
import loading.PackLoader
import app.logging4.WafBlockLogger
import app.mapper7.AccountEntityMapper
import mapper.CollectionMapper
import app.mapper7.CourseMapper
import app.mapper7.CourseViewMapper
import app.mapper7.DownloadMapper
import app.mapper7.EntityModelMapper
import app.course2.PartialCoursePackMapper
import app.mapper7.ProgramEntityMapper
import app.mapper7.SessionMapper
import app.mapper7.WidgetMapper
import app.markers3.InjectionMarker
import message.MessageResponseMapper
import app.network3.ApolloWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.cache.pack.IsIntroPackCompletedCacheImpl
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl
import app.content2.ItemRepository
import app.content2.PackContentRepository
import app.program.CompletionScreenDataMapper
import app.program.PackDownloader
import app.program.PackInstaller
import app.program.ProgramDataMapper
import app.program.ProgramPartDataMapper
import program.ProgramRepository
import app.pack.progress.PackProgressScheduler
import app.quote2.QuoteResponseMapper
import app.realtime.data.RealtimeDataReader
import app.cache2.AuthorRepository
import app.cache2.CourseAuthorRepository
import repository.CourseRepository
import app.cache2.PartialCourseRepository
import app.cache2.ProgramFlowProvider
import app.cache2.TagRepository
import app.cache2.PrileRaRepository
import resonance.ResonanceListResponseMapper
import app.mapper4.ResponseMapper
import app.mapping4.SessionListMapper
import store.ContentStore
import store.IoContentStore
import app.sync2.ContentSyncScheduler
import update.ContentUpdateSource
import usercontent.UserContentRepository
import app.network.auth.ResponseValidator
import androidx.work.WorkManager as AppContext

// Koin definition bodies; [kind] selects which definition this instance builds.
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * A kind outside 0 to 28, including a negative one, falls through to DefaultPackHandler rather
     * than failing. Every scope.get lookup runs at build time, and Kotlin evaluates arguments left
     * to right, so a missing definition throws before any later dependency in the same list is
     * resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            QuoteResponseMapper(0)
        }
        1 -> {
            BackoffPolicy(0)
        }
        2 -> {
            LanderItemMapper(0)
        }
        3 -> {
            DownloadMapper()
        }
        4 -> {
            ResponseMapper(0)
        }
        5 -> {
            // This resolves the four mappers that kinds 0, 1, 2 and 4 construct, along with six
            // others. The lookups follow the constructor's parameter order, so reordering them
            // here means reordering the constructor too.
            CourseBundleMapper(
                scope.get(CourseResponseMapper::class, null, null),
                scope.get(CoursePackResponseMapper::class, null, null),
                scope.get(ZenmeTroMapper::class, null, null),
                scope.get(MessageResponseMapper::class, null, null),
                scope.get(SessionListMapper::class, null, null),
                scope.get(QuoteResponseMapper::class, null, null),
                scope.get(BackoffPolicy::class, null, null),
                scope.get(ResonanceListResponseMapper::class, null, null),
                scope.get(LanderItemMapper::class, null, null),
                scope.get(ResponseMapper::class, null, null),
            )
        }
        6 -> {
            // The InjectionMarker from the scope is cast to IoExperimentProvider. If the
            // registered instance is not one, this throws ClassCastException. The flag is read
            // again each time this definition is built, so a singleton keeps whichever variant was
            // chosen first.
            if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
                val apolloWrapper: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                val responseValidator: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                val wafBlockLogger: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                val courseBundleMapper: CourseBundleMapper = scope.get(CourseBundleMapper::class, null, null)
                // The first argument is 0 inside the experiment bucket and 1 outside it, and that
                // is the only difference between the branches. The validator is resolved before
                // the logger, but the constructor takes the logger third and the validator last.
                ContentFetcher(0, apolloWrapper, wafBlockLogger, courseBundleMapper, responseValidator)
            } else {
                val apolloWrapper: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                val responseValidator: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                val wafBlockLogger: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                val courseBundleMapper: CourseBundleMapper = scope.get(CourseBundleMapper::class, null, null)
                ContentFetcher(1, apolloWrapper, wafBlockLogger, courseBundleMapper, responseValidator)
            }
        }
        7 -> {
            // AppContext is an import alias for WorkManager, so this resolves the WorkManager
            // definition.
            PackProgressScheduler(scope.get(AppContext::class, null, null))
        }
        8 -> {
            SessionMapper()
        }
        9 -> {
            // Both branches share the DAO and the SessionMapper from kind 8. Only the store type
            // and the repository class change, so code that resolves kind 9 gets a different
            // concrete class depending on the flag.
            if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
                CourseAuthorRepository(
                    scope.get(AuthorCourseDao::class, null, null),
                    scope.get(IoContentStore::class, null, null),
                    scope.get(SessionMapper::class, null, null),
                )
            } else {
                AuthorRepository(
                    scope.get(AuthorCourseDao::class, null, null),
                    scope.get(ContentStore::class, null, null),
                    scope.get(SessionMapper::class, null, null),
                )
            }
        }
        10 -> {
            // EntityModelMapper and WidgetMapper are not built by any kind in this factory, so
            // they must be registered elsewhere in the scope.
            CourseMapper(
                scope.get(EntityModelMapper::class, null, null),
                scope.get(WidgetMapper::class, null, null),
            )
        }
        11 -> {
            RealtimeDataReader(
                scope.get(RealtimeDatabaseSource::class, null, null),
            )
        }
        12 -> {
            LocalContentUpdateDateCacheImpl(
                scope.get(ContentUpdateSource::class, null, null),
            )
        }
        13 -> {
            // This has the widest dependency set here. It pulls ContentFetcher (6),
            // PackProgressScheduler (7), RealtimeDataReader (11), LocalContentUpdateDateCacheImpl
            // (12), ContentSyncScheduler (17) and PackLoader (27), so building it also triggers
            // those chains, including CourseBundleMapper through ContentFetcher.
            PackContentRepository(
                scope.get(ContentFetcher::class, null, null),
                scope.get(CourseEntityMapper::class, null, null),
                scope.get(UserContentRepository::class, null, null),
                scope.get(RealtimeDataReader::class, null, null),
                scope.get(ItemRepository::class, null, null),
                scope.get(AuthorDataStore::class, null, null),
                scope.get(PrileRaRepository::class, null, null),
                scope.get(IsIntroPackCompletedCacheImpl::class, null, null),
                scope.get(PackLoader::class, null, null),
                scope.get(AuthorDetailsMapper::class, null, null),
                scope.get(LocalContentUpdateDateCacheImpl::class, null, null),
                scope.get(PackProgressScheduler::class, null, null),
                scope.get(ContentSyncScheduler::class, null, null),
                scope.get(IsAllCoursesLoadedCacheImpl::class, null, null),
            )
        }
        14 -> {
            AccountEntityMapper()
        }
        15 -> {
            // Outside the bucket, CourseRepository is built on ContentStore. The DAO and the three
            // mappers are the same in both branches, and DownloadMapper comes from kind 3.
            if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
                PartialCourseRepository(
                    scope.get(IoContentStore::class, null, null),
                    scope.get(CourseDao::class, null, null),
                    scope.get(DownloadMapper::class, null, null),
                    scope.get(PartialCoursePackMapper::class, null, null),
                    scope.get(CourseViewMapper::class, null, null),
                )
            } else {
                CourseRepository(
                    scope.get(ContentStore::class, null, null),
                    scope.get(CourseDao::class, null, null),
                    scope.get(DownloadMapper::class, null, null),
                    scope.get(PartialCoursePackMapper::class, null, null),
                    scope.get(CourseViewMapper::class, null, null),
                )
            }
        }
        16 -> {
            // Both branches build the same TagRepository class and differ only in the store
            // argument. IoContentStore and ContentStore must therefore both be accepted by its
            // second parameter.
            if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
                TagRepository(
                    scope.get<CourseTagDao>(CourseTagDao::class, null, null),
                    scope.get<IoContentStore>(IoContentStore::class, null, null),
                    scope.get<AccountEntityMapper>(AccountEntityMapper::class, null, null),
                )
            } else {
                TagRepository(
                    scope.get<CourseTagDao>(CourseTagDao::class, null, null),
                    scope.get<ContentStore>(ContentStore::class, null, null),
                    scope.get<AccountEntityMapper>(AccountEntityMapper::class, null, null),
                )
            }
        }
        17 -> {
            // This resolves the same WorkManager alias that kind 7 uses.
            ContentSyncScheduler(scope.get(AppContext::class, null, null))
        }
        18 -> {
            CompletionScreenDataMapper()
        }
        19 -> {
            // ItemDataMapper is also used by PackLoader in kind 27. Whether the two share one
            // instance depends on how ItemDataMapper is registered.
            PackInstaller(scope.get(ItemDataMapper::class, null, null))
        }
        20 -> {
            // This is the start of a chain: PackInstaller (19) feeds PackDownloader, which feeds
            // ProgramPartDataMapper (22), then ProgramDataMapper (23), then ProgramRepository
            // (25). Resolving kind 25 therefore builds every step down to ItemDataMapper unless
            // they are already cached.
            PackDownloader(
                scope.get(PackInstaller::class, null, null),
                scope.get(CompletionScreenDataMapper::class, null, null),
            )
        }
        21 -> {
            CollectionMapper()
        }
        22 -> {
            // CompletionScreenDataMapper (18) is requested again at each step of this chain,
            // alongside the step below it.
            ProgramPartDataMapper(
                scope.get(PackDownloader::class, null, null),
                scope.get(CompletionScreenDataMapper::class, null, null),
            )
        }
        23 -> {
            ProgramDataMapper(
                scope.get(ProgramPartDataMapper::class, null, null),
                scope.get(CompletionScreenDataMapper::class, null, null),
            )
        }
        24 -> {
            // The third argument is 0 in the experiment bucket and 1 otherwise, mirroring the 0
            // and 1 split that kind 6 passes to ContentFetcher.
            if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as IoExperimentProvider).isIoExperimentBucket) {
                ProgramFlowProvider(
                    scope.get(ProgramDao::class, null, null),
                    scope.get(ProgramEntityMapper::class, null, null),
                    0,
                )
            } else {
                ProgramFlowProvider(
                    scope.get(ProgramDao::class, null, null),
                    scope.get(ProgramEntityMapper::class, null, null),
                    1,
                )
            }
        }
        25 -> {
            // This combines the flag-dependent ProgramFlowProvider from kind 24 with
            // ProgramDataMapper from kind 23. ProgramCourseRepository is not constructed by this
            // factory.
            ProgramRepository(
                scope.get(ProgramFlowProvider::class, null, null),
                scope.get(ProgramCourseRepository::class, null, null),
                scope.get(ProgramDataMapper::class, null, null),
            )
        }
        26 -> {
            ItemTypeMapper()
        }
        27 -> {
            // AuthorDataMapper (28) and ItemTypeMapper (26) are both built here with no
            // dependencies, so this branch only adds ItemDataMapper as an outside requirement.
            PackLoader(
                scope.get(AuthorDataMapper::class, null, null),
                scope.get(ItemDataMapper::class, null, null),
                scope.get(ItemTypeMapper::class, null, null),
            )
        }
        28 -> {
            // This takes no arguments and reads nothing from the scope, so it cannot fail on a
            // missing definition.
            AuthorDataMapper()
        }
        else -> DefaultPackHandler()
    }
}
