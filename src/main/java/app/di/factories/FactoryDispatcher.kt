/*
 * Turns an integer fixed at construction into one constructor call, so one class can serve as many
 * factory functions, with one instance per index. invoke compares factoryIndex against 0 through
 * 28 in order, and any other value falls through to the final else branch. Within a branch, each
 * constructor argument comes from calling p1.b with the wanted class and two nulls, then casting
 * the result to that class. Several branches ask p1 for types that other branches construct, such
 * as the type built at index 0. Those links therefore run through p1 by class, not through direct
 * calls to invoke.
 */
package app.di.factories

import agendasettings.AgendaSettingsRepository
import agendasettings.AgendaSyncUseCase
import app.agenda.UpdateAgendaItems
import app.agenda.item.AgendaItemRepository
import app.analytics2.PlayerStateDependencies
import app.bookmark2.GetBookmarkedSessions
import app.cache.download.DownloadSettingsRepository
import app.content.ContentTypeFromIdUseCase
import app.content2.PackContentRepository
import app.content3.ClearUpNextSessionUseCase
import app.content3.SkipUpNextSessionUseCase
import app.content3.UpdatePrileRaUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.ObserveContentUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.BuildExtendedTrackPlaybackStateUseCase
import app.dispatch5.ConnectivityRepository
import app.dispatch5.PlaylistContentUseCase
import app.dispatch5.UpdateExtendedTalvoVioUseCase
import app.dispatch5.UpdateIxriDorSettingsUseCase
import app.fitness2.FitnessCacheHolder
import app.functions4.CourseRepository
import app.localsettings2.LocalSettingsRepository
import app.mapping6.CoursePlaybackMapper
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.SleepRepository
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.meditation.usecase.LoadAllCoursesUseCase
import app.playback6.TimerBuilderSet
import app.profile4.ObservePlaylistCoursesUseCase
import app.scheduling.SchedulerProvider
import app.search.SearchHistoryUseCase
import app.search2.SearchRepository
import app.settings3.ClearSettingsUseCase
import app.settings3.CooldownCheckUseCase
import app.settings3.CooldownSettingsRepository
import app.settings3.UpdateSettingsUseCase
import app.statistics.ToggleStatisticsUseCase
import app.support.FetchUserStatusUseCase
import app.time.InstantDateUtils
import app.usecase.RefreshWidgetsUseCase
import course.ResetCourseProgressUseCase
import course3.GetCourseListUseCase
import course3.GetCourseUseCase
import course3.GetCoursesByIdsUseCase
import elvelix.GetExtendedElveLixUseCase
import fitness2.ConnectFitness
import fitness2.ObserveFitnessGoal
import fitness2.SaveFitnessFlag
import health.IsGoogleHealthAvailable
import caldelix.AddCompletedCourseUseCase
import caldelix.GetIntroPackMappedUseCase
import meditation.ExtendedTalvoVioUpdater
import app.network.NetworkManager
import nowplaying.ClearCurrentlyPlayingTrackUseCase
import nowplaying.GetCurrentlyPlayingTrackUseCase
import nowplaying.SetCurrentlyPlayingTrack
import phrase.SyncPhrasesUseCase
import app.lambdas3.UserProgressRepository
import sleep.GuidedSleepSettingsRepository
import app.threading.ThreadExecutor
import viewmodel.ProgressViewModel
import widget2.UpdateWidgetsIfNecessaryUseCase

/**
 * Builds the use case selected by [factoryIndex] from dependencies resolved in the given scope.
 */
class FactoryDispatcher(
    private val factoryIndex: Int
) : Function2<t30.a, p30.a, Any?> {
    /**
     * Kotlin evaluates constructor arguments left to right, so within a branch the p1.b calls run
     * in the order written. The constructor runs only after all of them return. If any cast finds
     * a value of another type, the exception propagates out of invoke and nothing is built. The
     * declared return type is Any?, but every branch ends in a constructor call, so the result is
     * never null. A caller must cast it to the type its index selects, and a wrong assumption
     * about the index shows up only at that cast.
     */
    override fun invoke(p1: t30.a, p2: p30.a): Any? {
        // The chain is linear, so index 28 is reached only after 28 failed comparisons. Because
        // the last branch is a plain else rather than a check for one value, a negative index, or
        // any index of 29 and above, never throws here. It quietly yields the final branch's
        // object instead. In every branch except indices 1 and 18, ThreadExecutor and
        // SchedulerProvider are the last two arguments, in that order. In those two branches a
        // literal 5 follows them.
        return if (factoryIndex == 0) {
            // Index 0 builds the type that indices 1, 2 and 8 each request from p1 by class. Those
            // branches name only the class, so changing the seven arguments here leaves their code
            // untouched. The executor pair comes last, after five collaborators that are all
            // requested with null for both extra arguments.
            BuildExtendedTrackPlaybackStateUseCase(
                p1.b(
                    GetCourseByIdUseCase::class,
                    null,
                    null
                ) as GetCourseByIdUseCase,
                p1.b(
                    CourseViewModelMapper::class,
                    null,
                    null
                ) as CourseViewModelMapper,
                p1.b(
                    TimerBuilderSet::class,
                    null,
                    null
                ) as TimerBuilderSet,
                p1.b(
                    CoursePlaybackMapper::class,
                    null,
                    null
                ) as CoursePlaybackMapper,
                p1.b(
                    NetworkManager::class,
                    null,
                    null
                ) as NetworkManager,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 1) {
            // Both are resolved but not passed on to the use case.
            p1.b(
                ExtendedTalvoVioUpdater::class,
                null,
                null
            ) as ExtendedTalvoVioUpdater
            // This expression's value is dropped, like the one above it. The p1.b call and the
            // cast still run, though. So if p1 returns something other than this type, the branch
            // throws here before UpdateExtendedTalvoVioUseCase is ever constructed.
            p1.b(
                BuildExtendedTrackPlaybackStateUseCase::class,
                null,
                null
            ) as BuildExtendedTrackPlaybackStateUseCase
            // This constructor call is the last expression of the index 1 branch, so it is the
            // value the if expression yields. The trailing 5 is a literal, identical on every
            // call, unlike the two arguments before it that come from p1.
            UpdateExtendedTalvoVioUseCase(
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider,
                5
            )
        } else if (factoryIndex == 2) {
            // Index 2 passes the index 0 type as its second argument. Next to it are the use cases
            // for the extended item lookup, the intro pack and completed courses, and then the
            // executor pair. The p1.b calls run in that order, so the index 0 type is requested
            // after GetExtendedElveLixUseCase.
            BuildExtendedCaldeLixMeditationUseCase(
                p1.b(
                    GetExtendedElveLixUseCase::class,
                    null,
                    null
                ) as GetExtendedElveLixUseCase,
                p1.b(
                    BuildExtendedTrackPlaybackStateUseCase::class,
                    null,
                    null
                ) as BuildExtendedTrackPlaybackStateUseCase,
                p1.b(
                    GetIntroPackMappedUseCase::class,
                    null,
                    null
                ) as GetIntroPackMappedUseCase,
                p1.b(
                    AddCompletedCourseUseCase::class,
                    null,
                    null
                ) as AddCompletedCourseUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 3) {
            // Index 3 has the longest argument list here, with twelve values in a fixed positional
            // order. Its first argument is the type index 18 builds, and its second is the type
            // the final else branch builds. These are followed by course, bookmark and sleep
            // sources, four mappers, ConnectivityRepository and the executor pair. A change to
            // this constructor's parameter list must keep this order in step with it.
            PlaylistContentUseCase(
                p1.b(
                    ContentTypeFromIdUseCase::class,
                    null,
                    null
                ) as ContentTypeFromIdUseCase,
                p1.b(
                    ObservePlaylistCoursesUseCase::class,
                    null,
                    null
                ) as ObservePlaylistCoursesUseCase,
                p1.b(
                    LoadAllCoursesUseCase::class,
                    null,
                    null
                ) as LoadAllCoursesUseCase,
                p1.b(
                    GetBookmarkedSessions::class,
                    null,
                    null
                ) as GetBookmarkedSessions,
                p1.b(
                    SleepRepository::class,
                    null,
                    null
                ) as SleepRepository,
                p1.b(
                    ContentViewModelMapper::class,
                    null,
                    null
                ) as ContentViewModelMapper,
                p1.b(
                    ContentViewMapper::class,
                    null,
                    null
                ) as ContentViewMapper,
                p1.b(
                    PlayableViewItemMapper::class,
                    null,
                    null
                ) as PlayableViewItemMapper,
                p1.b(
                    PlaybackStateMapper::class,
                    null,
                    null
                ) as PlaybackStateMapper,
                p1.b(
                    ConnectivityRepository::class,
                    null,
                    null
                ) as ConnectivityRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 4) {
            // Index 4 takes a CourseRepository, the same class that indices 9, 10 and 11 request.
            // It also takes the ClearUpNextSessionUseCase type that index 5 constructs. Its p1.b
            // calls run in the written order, so CourseRepository is requested before the index 5
            // type.
            ResetCourseProgressUseCase(
                p1.b(
                    CourseRepository::class,
                    null,
                    null
                ) as CourseRepository,
                p1.b(
                    ClearUpNextSessionUseCase::class,
                    null,
                    null
                ) as ClearUpNextSessionUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 5) {
            // Index 5 takes a Flag first, then the SkipUpNextSessionUseCase type that index 6
            // constructs, then the executor pair. It is itself the type that index 4 requests as
            // its second argument.
            ClearUpNextSessionUseCase(
                p1.b(
                    Flag::class,
                    null,
                    null
                ) as Flag,
                p1.b(
                    SkipUpNextSessionUseCase::class,
                    null,
                    null
                ) as SkipUpNextSessionUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 6) {
            // This is the end of the chain started at index 4. Its only non-threading dependency
            // is UpdatePrileRaUseCase.
            SkipUpNextSessionUseCase(
                p1.b(
                    UpdatePrileRaUseCase::class,
                    null,
                    null
                ) as UpdatePrileRaUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 7) {
            // Index 7 combines PackContentRepository and UserProgressRepository with an
            // UpdateWidgetsIfNecessaryUseCase. No branch of this dispatcher constructs that last
            // type, so it reaches the use case only through p1.
            RefreshWidgetsUseCase(
                p1.b(
                    PackContentRepository::class,
                    null,
                    null
                ) as PackContentRepository,
                p1.b(
                    UserProgressRepository::class,
                    null,
                    null
                ) as UserProgressRepository,
                p1.b(
                    UpdateWidgetsIfNecessaryUseCase::class,
                    null,
                    null
                ) as UpdateWidgetsIfNecessaryUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 8) {
            // Index 8 pairs GuidedSleepSettingsRepository with the index 0 type, making it the
            // third branch that requests that type from p1.
            UpdateIxriDorSettingsUseCase(
                p1.b(
                    GuidedSleepSettingsRepository::class,
                    null,
                    null
                ) as GuidedSleepSettingsRepository,
                p1.b(
                    BuildExtendedTrackPlaybackStateUseCase::class,
                    null,
                    null
                ) as BuildExtendedTrackPlaybackStateUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 9) {
            // Indices 9, 10 and 11 request exactly the same three classes in the same order. They
            // differ only in which constructor receives them, so a change to how CourseRepository
            // is obtained applies to all three alike.
            GetCourseListUseCase(
                p1.b(
                    CourseRepository::class,
                    null,
                    null
                ) as CourseRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 10) {
            // Index 10, which has the same arguments as the branches for 9 and 11.
            GetCourseUseCase(
                p1.b(
                    CourseRepository::class,
                    null,
                    null
                ) as CourseRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 11) {
            // Index 11, the last of the three CourseRepository-only branches.
            GetCoursesByIdsUseCase(
                p1.b(
                    CourseRepository::class,
                    null,
                    null
                ) as CourseRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 12) {
            // Index 12 requests FetchUserStatusUseCase, which index 27 also requests. It requests
            // FitnessCacheHolder, which indices 13 and 15 also request. Its third argument is
            // IsGoogleHealthAvailable. No branch here constructs any of the three, so all of them
            // come from p1.
            ConnectFitness(
                p1.b(
                    FetchUserStatusUseCase::class,
                    null,
                    null
                ) as FetchUserStatusUseCase,
                p1.b(
                    FitnessCacheHolder::class,
                    null,
                    null
                ) as FitnessCacheHolder,
                p1.b(
                    IsGoogleHealthAvailable::class,
                    null,
                    null
                ) as IsGoogleHealthAvailable,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 13) {
            // Index 13 needs only FitnessCacheHolder besides the executor pair. It requests the
            // same classes as index 15.
            ObserveFitnessGoal(
                p1.b(
                    FitnessCacheHolder::class,
                    null,
                    null
                ) as FitnessCacheHolder,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 14) {
            // Index 14 is the first of three branches (14, 25 and 26) that each take
            // PlayerStateDependencies plus the executor pair. They differ only in the constructor
            // called.
            GetCurrentlyPlayingTrackUseCase(
                p1.b(
                    PlayerStateDependencies::class,
                    null,
                    null
                ) as PlayerStateDependencies,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 15) {
            // Index 15 takes the same three classes as index 13 and builds a different type.
            SaveFitnessFlag(
                p1.b(
                    FitnessCacheHolder::class,
                    null,
                    null
                ) as FitnessCacheHolder,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 16) {
            // Index 16 reads from two settings sources and InstantDateUtils.
            // LocalSettingsRepository is also requested by indices 17, 19, 22 and 24.
            // CooldownSettingsRepository appears only in this branch.
            CooldownCheckUseCase(
                p1.b(
                    LocalSettingsRepository::class,
                    null,
                    null
                ) as LocalSettingsRepository,
                p1.b(
                    InstantDateUtils::class,
                    null,
                    null
                ) as InstantDateUtils,
                p1.b(
                    CooldownSettingsRepository::class,
                    null,
                    null
                ) as CooldownSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 17) {
            // Index 17 takes LocalSettingsRepository and the executor pair, the same classes as
            // indices 19, 22 and 24.
            UpdateSettingsUseCase(
                p1.b(
                    LocalSettingsRepository::class,
                    null,
                    null
                ) as LocalSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 18) {
            // Index 18 needs nothing from p1 except the executor pair. After them comes the same
            // literal 5 that index 1 passes. This is the type that index 3 requests as its first
            // argument.
            ContentTypeFromIdUseCase(
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider,
                5
            )
        } else if (factoryIndex == 19) {
            // Index 19 has the same three argument classes, in the same order, as index 17.
            ClearSettingsUseCase(
                p1.b(
                    LocalSettingsRepository::class,
                    null,
                    null
                ) as LocalSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 20) {
            // Index 20 takes three repositories for agenda items, download settings and agenda
            // settings, then the executor pair. AgendaSettingsRepository is also the only
            // non-executor argument of index 28.
            UpdateAgendaItems(
                p1.b(
                    AgendaItemRepository::class,
                    null,
                    null
                ) as AgendaItemRepository,
                p1.b(
                    DownloadSettingsRepository::class,
                    null,
                    null
                ) as DownloadSettingsRepository,
                p1.b(
                    AgendaSettingsRepository::class,
                    null,
                    null
                ) as AgendaSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 21) {
            // Index 21 takes a ProgressViewModel as its sole collaborator. Index 23 builds the
            // same type from the same classes.
            ToggleStatisticsUseCase(
                p1.b(
                    ProgressViewModel::class,
                    null,
                    null
                ) as ProgressViewModel,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 22) {
            // Index 22 builds from LocalSettingsRepository and the executor pair. Index 24 builds
            // the same type from the same classes.
            SyncPhrasesUseCase(
                p1.b(
                    LocalSettingsRepository::class,
                    null,
                    null
                ) as LocalSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 23) {
            // Index 23 calls the same constructor as index 21, with the same three classes in the
            // same order. As far as this code shows, a caller gets the same kind of object from
            // either index.
            ToggleStatisticsUseCase(
                p1.b(
                    ProgressViewModel::class,
                    null,
                    null
                ) as ProgressViewModel,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 24) {
            // Index 24 calls the same constructor as index 22, with the same three classes in the
            // same order.
            SyncPhrasesUseCase(
                p1.b(
                    LocalSettingsRepository::class,
                    null,
                    null
                ) as LocalSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 25) {
            // Index 25 shares its argument classes with indices 14 and 26. All three start from
            // PlayerStateDependencies.
            SetCurrentlyPlayingTrack(
                p1.b(
                    PlayerStateDependencies::class,
                    null,
                    null
                ) as PlayerStateDependencies,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 26) {
            // Index 26 is the third PlayerStateDependencies branch. Its arguments match those of
            // indices 14 and 25.
            ClearCurrentlyPlayingTrackUseCase(
                p1.b(
                    PlayerStateDependencies::class,
                    null,
                    null
                ) as PlayerStateDependencies,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 27) {
            // Index 27 combines SearchRepository with FetchUserStatusUseCase, the same status use
            // case that index 12 requests, then the executor pair.
            SearchHistoryUseCase(
                p1.b(
                    SearchRepository::class,
                    null,
                    null
                ) as SearchRepository,
                p1.b(
                    FetchUserStatusUseCase::class,
                    null,
                    null
                ) as FetchUserStatusUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else if (factoryIndex == 28) {
            // Index 28 is the last index matched by an explicit comparison. Any value not equal to
            // 0 through 28 skips it and lands in the else branch below.
            AgendaSyncUseCase(
                p1.b(
                    AgendaSettingsRepository::class,
                    null,
                    null
                ) as AgendaSettingsRepository,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        } else {
            // This branch runs for index 29 and for every other Int outside 0 through 28,
            // negatives included. It builds the type that index 3 requests as its second argument.
            // Its two collaborators, AudioDownloadRepository and ObserveContentUseCase, are not
            // constructed by any branch here, so both come from p1.
            ObservePlaylistCoursesUseCase(
                p1.b(
                    AudioDownloadRepository::class,
                    null,
                    null
                ) as AudioDownloadRepository,
                p1.b(
                    ObserveContentUseCase::class,
                    null,
                    null
                ) as ObserveContentUseCase,
                p1.b(
                    ThreadExecutor::class,
                    null,
                    null
                ) as ThreadExecutor,
                p1.b(
                    SchedulerProvider::class,
                    null,
                    null
                ) as SchedulerProvider
            )
        }
    }
}
