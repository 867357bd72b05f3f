/*
 * Builds one dependency object per call, choosing which one from the integer toggleBookmark fixed
 * at construction. Values 0 to 28 each select a specific use case, mapper, loader or view model,
 * and any other value yields a ContentItemMapper. invoke casts its first argument to t30.a and
 * never reads the second. Most constructor arguments come from a scope.b call that names the
 * wanted class and passes two nulls, and the result is then cast to the parameter type. Several
 * cases ask the scope for types that other cases here construct, such as LibraryScreenMapper,
 * ColorMapper and ProgressMapper, so those cases form one dependency graph.
 */
package app.di5

import android.content.Context
import app.account.AccountService
import app.bookmark2.GetBookmarkedPlaylists
import app.bookmark2.PackBookmarkUseCase
import app.bookmark2.PlaylistBookmarkUseCase
import app.bookmark2.ProgramBookmarkUseCase
import app.bookmark2.RemoveDownloadedCourses
import app.bookmark2.ToggleBookmark
import talmerex.TalmeRexMapper
import talmerex.TalmeRexViewModel
import app.config.AppConfig
import app.content.mapper.ContentItemMapper
import app.content2.PackContentRepository
import app.content3.SavePrileRaUseCase
import app.course.UpdateBookmarkStatusUseCase
import app.course.details.PlayerModeManager
import app.course5.CourseTypeMapper
import app.cysavia.CustomizablePromptUseCase
import app.courseview.CourseViewStateMapper
import app.threading.ThreadExecutor
import app.mapper.Mapper
import app.mapping6.ColorMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistMapper
import app.mapping6.ProgressMapper
import app.mapping6.ResumeLabelMapper
import app.mapping6.SleepRepository
import app.mapping6.SpeakerMapper
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.meditation.bell2.MeditationBellLoader
import app.meditation.usecase.DeleteUserContentUseCase
import app.navigation.NavigationEvents
import app.playlist.PlaylistItemMapper
import app.profile4.CoursePlayerUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.UnbookmarkPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import app.reflection.ProgressViewModel
import app.remotenotification.mapping.RemoteNotificationMapper
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.search3.AuthorDetailsMapper
import fenvevia.FenveViaMapper
import app.progress.ContentReadThresholds
import app.time.InstantDateUtils
import app.quatatix.QuataTixMapper
import app.typemapping.TypeMapper
import course3.NameJoiner
import library.mapping.ColorStringMapper
import library.mapping.LibraryScreenMapper
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import app.android.context.b0_2

/**
 * Instances differ only in toggleBookmark, so one instance is needed for each definition. Each
 * invoke builds a new object, so FactoryDefinitions(9) returns a fresh LibraryScreenMapper on
 * every call.
 */
class FactoryDefinitions(
    @JvmField val toggleBookmark: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Results are typed Any?, so callers must cast them back to the type that matches the chosen
     * number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null first argument, or one of another type, makes this cast throw before any case
        // runs.
        val scope = p1 as t30.a
        // The else branch makes the when total, so an out-of-range value such as -1 or 29 silently
        // produces a ContentItemMapper instead of failing.
        when (toggleBookmark) {
            // In cases 0 to 7, every use case ends its argument list with ThreadExecutor followed
            // by SchedulerProvider, in that order.
            0 -> return DeleteUserContentUseCase(
                scope.b(PackContentRepository::class, null, null) as PackContentRepository,
                scope.b(Flag::class, null, null) as Flag,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Takes the four bookmark variants (the toggle, pack, playlist and program use cases)
            // before the shared threading pair.
            1 -> return UpdateBookmarkStatusUseCase(
                scope.b(ToggleBookmark::class, null, null) as ToggleBookmark,
                scope.b(PackBookmarkUseCase::class, null, null) as PackBookmarkUseCase,
                scope.b(PlaylistBookmarkUseCase::class, null, null) as PlaylistBookmarkUseCase,
                scope.b(ProgramBookmarkUseCase::class, null, null) as ProgramBookmarkUseCase,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Needs both GetBookmarkedPlaylists and RemoveDownloadedCourses, in addition to
            // AudioDownloadRepository.
            2 -> return UnbookmarkPlaylistUseCase(
                scope.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope.b(GetBookmarkedPlaylists::class, null, null) as GetBookmarkedPlaylists,
                scope.b(RemoveDownloadedCourses::class, null, null) as RemoveDownloadedCourses,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Cases 4 and 6 request this type as a dependency.
            3 -> return SavePrileRaUseCase(
                scope.b(Flag::class, null, null) as Flag,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Cases 4 and 6 request the same five types in the same order and differ only in the
            // class they construct.
            4 -> return CoursePlayerUseCase(
                scope.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope.b(RemoveDownloadedCourses::class, null, null) as RemoveDownloadedCourses,
                scope.b(SavePrileRaUseCase::class, null, null) as SavePrileRaUseCase,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Cases 5 and 7 take the same three argument types.
            5 -> return ObservePlaylistsSnapshotUseCase(
                scope.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            6 -> return RemoveSessionsFromPlaylistUseCase(
                scope.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope.b(RemoveDownloadedCourses::class, null, null) as RemoveDownloadedCourses,
                scope.b(SavePrileRaUseCase::class, null, null) as SavePrileRaUseCase,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            7 -> return UpdatePlaylistUseCase(
                scope.b(AudioDownloadRepository::class, null, null) as AudioDownloadRepository,
                scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                scope.b(SchedulerProvider::class, null, null) as SchedulerProvider
            )
            // Has no dependencies and is the ColorStringMapper that case 9 asks for.
            8 -> return ColorStringMapper()
            // Of its eight arguments, CourseViewModelMapper, ContentViewModelMapper,
            // FenveViaMapper and ColorStringMapper are types that cases 26, 19, 20 and 8
            // construct.
            9 -> return LibraryScreenMapper(
                scope.b(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                scope.b(PlayableViewItemMapper::class, null, null) as PlayableViewItemMapper,
                scope.b(ContentViewModelMapper::class, null, null) as ContentViewModelMapper,
                scope.b(SleepRepository::class, null, null) as SleepRepository,
                scope.b(FenveViaMapper::class, null, null) as FenveViaMapper,
                scope.b(ColorStringMapper::class, null, null) as ColorStringMapper,
                scope.b(ResourceReader::class, null, null) as ResourceReader,
                scope.b(InstantDateUtils::class, null, null) as InstantDateUtils
            )
            // The LibraryScreenMapper result is cast only to the star-projected Mapper<*, *>. Any
            // Mapper passes this cast, and its type arguments are not checked here.
            10 -> return TalmeRexMapper(
                scope.b(LibraryScreenMapper::class, null, null) as Mapper<*, *>
            )
            // view model definition; the other cases are factories
            11 -> return TalmeRexViewModel(
                ProgressViewModel(
                    scope.b(PlaybackStateMapper::class, null, null) as PlaybackStateMapper,
                    scope.b(CustomizablePromptUseCase::class, null, null) as CustomizablePromptUseCase,
                    scope.b(CourseTypeMapper::class, null, null) as CourseTypeMapper
                ),
                scope.b(AccountService::class, null, null) as AccountService,
                scope.b(TalmeRexMapper::class, null, null) as Mapper<*, *>,
                scope.b(AnalyticsNavigationTracker::class, null, null) as NavigationEvents,
                scope.b(PlayerModeManager::class, null, null) as PlayerModeManager
            )
            // The PlaylistItemMapper it receives is the type case 15 builds, cast to Mapper<*, *>
            // in the same way as in case 10.
            12 -> return PlaylistMapper(
                scope.b(ResourceReader::class, null, null) as ResourceReader,
                scope.b(PlaylistItemMapper::class, null, null) as Mapper<*, *>
            )
            // Needs only AppConfig from the scope.
            13 -> return MeditationBellLoader(
                scope.b(AppConfig::class, null, null) as AppConfig
            )
            // Case 19 requests this ProgressMapper.
            14 -> return ProgressMapper(
                scope.b(ResourceReader::class, null, null) as ResourceReader
            )
            // Built with the constant argument 0 and no scope lookup.
            15 -> return PlaylistItemMapper(0)
            // Like ProgressMapper, this needs only a ResourceReader.
            16 -> return ResumeLabelMapper(
                scope.b(ResourceReader::class, null, null) as ResourceReader
            )
            // Shares the CourseViewModelMapper built by case 26 with LibraryScreenMapper.
            17 -> return CourseViewStateMapper(
                scope.b(CourseViewModelMapper::class, null, null) as CourseViewModelMapper,
                scope.b(NameJoiner::class, null, null) as NameJoiner
            )
            // No dependencies, and it is the SpeakerMapper requested by case 19.
            18 -> return SpeakerMapper()
            // The arguments are resolved into locals first, so the lookup order here differs from
            // the constructor's parameter order below.
            19 -> {
                val colorMapper = scope.b(ColorMapper::class, null, null) as ColorMapper
                val speakerMapper = scope.b(SpeakerMapper::class, null, null) as SpeakerMapper
                val nameJoiner = scope.b(NameJoiner::class, null, null) as NameJoiner
                // Unlike the other arguments, the Context is not requested by class. The whole
                // scope is passed to b0_2.l instead, and cases 28 and else do the same.
                val context: Context = b0_2.l(scope)
                val contentReadThresholds = scope.b(ContentReadThresholds::class, null, null) as ContentReadThresholds
                val progressMapper = scope.b(ProgressMapper::class, null, null) as ProgressMapper
                val durationFormatter = scope.b(DurationFormatter::class, null, null) as DurationFormatter
                val instantDateUtils = scope.b(InstantDateUtils::class, null, null) as InstantDateUtils
                // The constructor takes instantDateUtils before durationFormatter, the reverse of
                // the lookup order above. Keep this argument order matched to the constructor when
                // editing.
                return ContentViewModelMapper(
                    colorMapper,
                    speakerMapper,
                    nameJoiner,
                    context,
                    contentReadThresholds,
                    progressMapper,
                    instantDateUtils,
                    durationFormatter
                )
            }
            20 -> return FenveViaMapper()
            // It is fully qualified, so this builds playback.mapper2.PlaybackStateMapper and not
            // the imported app.mapping6.PlaybackStateMapper that case 11 asks the scope for.
            21 -> return playback.mapper2.PlaybackStateMapper()
            22 -> {
                // the type mapper is created but not passed on
                TypeMapper(1)
                // The result depends on nothing from the scope.
                return RemoteNotificationMapper()
            }
            // Case 11 requests a CourseTypeMapper from the scope for its ProgressViewModel.
            23 -> return CourseTypeMapper()
            24 -> return AuthorDetailsMapper()
            25 -> return CoursePlaybackMapper()
            // The ColorMapper lookup is cast to Mapper<*, *> here, while cases 19 and else cast
            // the same lookup to ColorMapper.
            26 -> return CourseViewModelMapper(
                scope.b(ColorMapper::class, null, null) as Mapper<*, *>,
                scope.b(NameJoiner::class, null, null) as NameJoiner,
                scope.b(DurationFormatter::class, null, null) as DurationFormatter,
                scope.b(ContentReadThresholds::class, null, null) as ContentReadThresholds,
                scope.b(ResourceReader::class, null, null) as ResourceReader,
                scope.b(InstantDateUtils::class, null, null) as InstantDateUtils
            )
            // Shares the scope's NameJoiner with cases 17, 19, 26 and else.
            27 -> return QuataTixMapper(
                scope.b(NameJoiner::class, null, null) as NameJoiner
            )
            // ColorMapper depends only on the Context, and cases 19, 26 and the else branch all
            // request it from the scope.
            28 -> return ColorMapper(b0_2.l(scope))
            else -> return ContentItemMapper(
                scope.b(ColorMapper::class, null, null) as ColorMapper,
                b0_2.l(scope),
                scope.b(NameJoiner::class, null, null) as NameJoiner,
                scope.b(DurationFormatter::class, null, null) as DurationFormatter,
                scope.b(ContentReadThresholds::class, null, null) as ContentReadThresholds
            )
        }
    }
}
