/*
 * Builds objects for a dependency container: each instance of the class is bound to one integer
 * index, and invoking it with two arguments runs the branch for that index and returns the object
 * it builds. Most branches treat the first argument as a Scope2, asking it for the Android context
 * or for already-registered objects by class and casting each result to the type the constructor
 * expects. A few branches use the arguments directly as parameters instead, returning pairs, lists
 * or a widget result. Several objects need others built here, such as AppSettingsRepository on the
 * index 4 store and the index 6 mapper, so the scope has to be able to resolve those classes when
 * a dependent branch runs.
 */
package app.di6

import app.agenda.GetAgendaScreenData
import app.auth2.ObserveLoginStateUseCase
import app.cache.elvelix.ElveLixMapper
import app.cache3.DataStoreCache
import app.content.ContentMapper
import app.content.ContentRepository
import app.data.cache.AppSettingsRepository
import app.data.cache.UserSettingsCacheMapper
import app.mapper.EntityMapper2 as EntityMapper
import app.di.scope.Scope2
import app.download.DownloadCompletionHandler
import app.download.DownloadFeature
import app.download.DownloadSource
import app.download.settings.CourseWidgetResult
import app.layout.LayoutSnapshot
import app.layout.SpanSize
import app.lesson.mapping.LessonMapper
import app.localsettings.LocalSettingsEntityMapper
import app.mapping.PartialCourseMapper
import app.mapping.ProgressDataStore
import app.mapping6.ContentViewMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.PartialCourseViewMapper
import cyviza.ExtendedTalvoVioMapper
import app.reflection.playlist.DefaultReflectionStateUseCase
import app.scheduling.SchedulerProvider
import app.settings.ConfigEntryA
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.sleep.SleepContentLoader
import app.sleep.Sleep
import app.sleep.mapping.IxriDorPlayerStateMapper
import app.belnevio.ZenleLorSettingsEntityMapper
import app.zalrilio.ZenleLorPlayerStateMapper
import app.agenda.settings.GalleVanProgressMapper
import app.android.context.getContext
import app.resources2.ResourceReader
import app.threading.ThreadExecutor
import app.usecase2.UserPreferenceChangeUseCase
import app.wiring.TopAgendaLoader
import app.audio.AudioPlayerLauncher
import org.quasania.android.cache.localsettings.update.UpdateLocalSettingsCacheDataStore
import org.quasania.android.cache.userprogress.UpdateUserProgressCacheDataStore
import playback.mapper2.PlaybackModelMapper
import playback.mapper2.PlaylistMapper
import widget2.FeedWidgetId

/**
 * The index is fixed at construction and picks exactly one branch; invoke returns Any?, so callers
 * must cast the result back to the concrete type for their index.
 */
class ModuleDefinition(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each call builds a new object; any values in 0 to 28 select a named branch, and every other
     * index, negative ones included, falls to the DownloadCompletionHandler branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            ConfigEntryA()
        }
        1 -> {
            IxriDorPlayerStateMapper()
        }
        2 -> {
            ZenleLorPlayerStateMapper()
        }
        3 -> {
            GalleVanProgressMapper()
        }
        4 -> {
            // The context comes from the scope, so p1 must be a Scope2 here or the cast throws
            // ClassCastException before the store is built.
            UpdateLocalSettingsCacheDataStore((p1 as Scope2).getContext())
        }
        5 -> {
            LessonMapper()
        }
        6 -> {
            val scope = p1 as Scope2
            // The eleven mappers are passed by position, each cast to EntityMapper; swapping two
            // lines changes which mapper fills which constructor slot without any compile error,
            // since all share the same cast type.
            UserSettingsCacheMapper(
                scope.get(ElveLixMapper::class, null, null) as EntityMapper,
                scope.get(GalleVanProgressMapper::class, null, null) as EntityMapper,
                scope.get(ContentRepository::class, null, null) as EntityMapper,
                scope.get(ContentMapper::class, null, null) as EntityMapper,
                scope.get(ExtendedTalvoVioMapper::class, null, null) as EntityMapper,
                scope.get(ZenleLorSettingsEntityMapper::class, null, null) as EntityMapper,
                scope.get(ConfigEntryA::class, null, null) as EntityMapper,
                scope.get(IxriDorPlayerStateMapper::class, null, null) as EntityMapper,
                scope.get(ZenleLorPlayerStateMapper::class, null, null) as EntityMapper,
                scope.get(LocalSettingsEntityMapper::class, null, null) as EntityMapper,
                scope.get(LessonMapper::class, null, null) as EntityMapper,
            )
        }
        7 -> {
            val scope = p1 as Scope2
            // Pairs the local settings store from index 4 with the mapper from index 6.
            AppSettingsRepository(
                scope.get(UpdateLocalSettingsCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(UserSettingsCacheMapper::class, null, null) as EntityMapper,
            )
        }
        8 -> {
            ElveLixMapper()
        }
        9 -> {
            ContentRepository()
        }
        10 -> {
            ContentMapper()
        }
        11 -> {
            ExtendedTalvoVioMapper()
        }
        12 -> {
            ZenleLorSettingsEntityMapper()
        }
        13 -> {
            UpdateUserProgressCacheDataStore((p1 as Scope2).getContext())
        }
        14 -> {
            PartialCourseMapper()
        }
        15 -> {
            val scope = p1 as Scope2
            // Same shape as the settings repository: the progress store from index 13 plus the
            // course mapper from index 14.
            ProgressDataStore(
                scope.get(UpdateUserProgressCacheDataStore::class, null, null) as DataStoreCache,
                scope.get(PartialCourseMapper::class, null, null) as EntityMapper,
            )
        }
        16 -> {
            // Needs no scope, so p1 and p2 may be any values, null included; the pair keeps them
            // in call order.
            Pair(p1, p2)
        }
        17 -> {
            // Only feed widgets carry an item; other widgets fall back to defaults
            CourseWidgetResult(
                p2 as List<*>,
                (p1 as? FeedWidgetId)?.item?.position() ?: 0,
                (p1 as? FeedWidgetId)?.item?.id() ?: "",
                (p1 as? FeedWidgetId)?.item?.typeTag() ?: "",
            )
        }
        18 -> {
            SpanSize(1)
        }
        19 -> {
            // After the first cast succeeds, p2 is smart-cast to LayoutSnapshot, which is why the
            // height read needs no second cast; the list holds width first and height second, e.g.
            // a 300 by 200 snapshot gives [300, 200].
            listOf<Int>(
                (p2 as LayoutSnapshot).bounds.width.value,
                p2.bounds.height.value,
            )
        }
        20 -> {
            Pair(p1, p2)
        }
        21 -> {
            val scope = p1 as Scope2
            // The course, partial-course and duration mappers are constructor arguments in that
            // order; PlaylistMapper at index 25 depends on this result.
            ContentViewMapper(
                scope.get(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                scope.get(PartialCourseViewMapper::class, null, null) as PartialCourseViewMapper,
                scope.get(DurationFormatter::class, null, null) as DurationFormatter,
            )
        }
        22 -> {
            val scope = p1 as Scope2
            val agendaScreenData = scope.get(GetAgendaScreenData::class, null, null) as GetAgendaScreenData
            val loginState = scope.get(ObserveLoginStateUseCase::class, null, null) as ObserveLoginStateUseCase
            val preferenceChange = scope.get(UserPreferenceChangeUseCase::class, null, null) as UserPreferenceChangeUseCase
            val reflectionState = scope.get(DefaultReflectionStateUseCase::class, null, null) as DefaultReflectionStateUseCase
            val resourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
            val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
            // The locals are fetched with preferenceChange before reflectionState, but the
            // constructor receives reflectionState third and preferenceChange fourth, so only the
            // argument order here decides which slot each fills.
            TopAgendaLoader(
                agendaScreenData,
                loginState,
                reflectionState,
                preferenceChange,
                resourceReader,
                threadExecutor,
            )
        }
        23 -> {
            val scope = p1 as Scope2
            PlaybackModelMapper(
                scope.get(DurationFormatter::class, null, null) as DurationFormatter,
            )
        }
        24 -> {
            val scope = p1 as Scope2
            // Takes the scope's context first, then the experiment and scheduler providers.
            AudioPlayerLauncher(
                scope.getContext(),
                scope.get(ExperimentProvider::class, null, null) as ExperimentProvider,
                scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
            )
        }
        25 -> {
            val scope = p1 as Scope2
            // Combines the index 21 and index 23 mappers, so both must be resolvable before this
            // branch runs.
            PlaylistMapper(
                scope.get(ContentViewMapper::class, null, null) as ContentViewMapper,
                scope.get(PlaybackModelMapper::class, null, null) as PlaybackModelMapper,
            )
        }
        26 -> {
            val scope = p1 as Scope2
            // Pulls eight dependencies, including the agenda loader from index 22, the playlist
            // mapper from index 25, the content loader from index 27, the download feature from
            // index 28 and the completion handler from the final branch.
            Sleep(
                scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
                scope.getContext(),
                scope.get(TopAgendaLoader::class, null, null) as TopAgendaLoader,
                scope.get(SleepContentLoader::class, null, null) as SleepContentLoader,
                scope.get(PlaylistMapper::class, null, null) as PlaylistMapper,
                scope.get(DownloadFeature::class, null, null) as DownloadFeature,
                scope.get(DownloadCompletionHandler::class, null, null) as DownloadCompletionHandler,
                scope.get(ExperimentProvider::class, null, null) as ExperimentProvider,
            )
        }
        27 -> {
            val scope = p1 as Scope2
            SleepContentLoader(
                scope.get(ExperimentProvider::class, null, null) as ExperimentProvider,
                scope.get(SchedulerProvider::class, null, null) as SchedulerProvider,
            )
        }
        28 -> {
            val scope = p1 as Scope2
            // Like the final branch, receives the scope's context and the DownloadSource from the
            // scope.
            DownloadFeature(
                scope.getContext(),
                scope.get(DownloadSource::class, null, null) as DownloadSource,
            )
        }
        else -> {
            // Reached by any index not listed above, so an index added without its own branch
            // silently yields a DownloadCompletionHandler instead of failing.
            val scope = p1 as Scope2
            DownloadCompletionHandler(
                scope.getContext(),
                scope.get(DownloadSource::class, null, null) as DownloadSource,
            )
        }
    }
}
