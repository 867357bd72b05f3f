/*
 * Builds use-case objects for Koin. One class, created with an integer, stands in for many factory
 * definitions, and each call to invoke picks a branch by that integer and constructs one object.
 * Every branch gets its constructor arguments from the scope passed in, looked up by type with no
 * qualifier and no parameters, so each argument comes from whatever definition that scope holds
 * for the type. Several branches ask the scope for types that other branches of this same class
 * construct, so resolving one index can recursively run others. All branches except the
 * AnalyticsTracker one end with a ThreadExecutor and a SchedulerProvider argument.
 */
package app.di.factories

import app.agenda.CheckDailyChange
import app.agenda.GetUserAgendaItems
import app.agenda.UpdateUserType
import app.agenda.item.AgendaItemRepository
import app.analytics3.AnalyticsTracker
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.data.BackgroundAudioPreferences
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio.usecase.BackgroundAudioPreferencesUseCase
import app.settings6.BackgroundAudioUseCase
import app.cache.download.DownloadSettingsRepository
import app.cache.usecases.IsCachedUseCase
import app.cache.usecases.ObserveCacheUseCase
import app.cache.usecases.SetCacheEnabledUseCase
import app.callout.CalloutUpdater
import app.callout.usecase.CalloutSettingsUseCase
import app.community.CommunityUseCase
import app.community2.CommunityServiceHolder
import app.content2.PackContentRepository
import app.course.data.CourseRepository
import app.course.download.LibraryIndex
import app.course.download.ObserveTimeDateChangesUseCase
import app.course.download.ObserveUserCoursesUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.maintenance.GetCtaWidgetUseCase
import app.daily.GetExtendedElveLixUseCase
import app.daily.MeditationPlaybackUseCase
import app.markers4.AudioDownloadRepository
import app.experiment3.ExperimentRepository
import app.faq.FetchFaqsUseCase
import app.faq.RefreshFaqsUseCase
import faq.repository.FaqRepository
import fitness2.ObserveFitnessState
import app.fitness2.FitnessCacheHolder
import caldelix.GetIntroPackUseCase
import caldelix.ObserveCaldeLixDaysUseCase
import caldelix.ObserveIntroPackDayUnlockUseCase
import caldelix.ObserveIntroPackProgress
import app.mapping6.ContentViewMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.dispatch5.ZenmeTroUseCase
import app.meditation.MeditationScreenUseCase
import app.network.NetworkManager
import app.notifications2.UpdateReminderUseCase
import app.player.intro.IntroPlayerUseCase
import app.course.details.PlayerModeManager
import app.analytics2.PlayerStateDependencies
import app.profile4.ObservePlaylistMapUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.lambdas3.UserProgressRepository
import app.reflection2.ApplyReflectionParamsUseCase
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.reflection2.GetAllReflectionsUseCase
import app.reflection2.GetReflectionUseCase
import app.reflection2.ObserveReflectionUseCase
import app.reflection2.ReflectionsLoadUseCase
import app.content6.ReflectionRepository
import app.reflection.playlist.ReflectionPlaylistUseCase
import app.reflection.playlist.ReflectionScreenStateUseCase
import reminders.options.ReminderRepository
import app.reminders.options.ReminderOptionsUseCase
import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.settings.usecase.ContentRepositoryUseCase
import app.settings.usecase.GarraFenMigrationUseCase
import app.startup.tasks.StartupTasks
import app.usecase.PrefetchFaqUseCase
import app.threading.ThreadExecutor
import app.playback6.TimerBuilderSet
import selrenex.LoadAssetsUseCase
import app.tracking.TrackBuilderHolder
import widget2.GetWidgetCarouselByParams
import widget2.UpdateWidgetsIfNecessaryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager

/**
 * Koin factory definitions; [factoryIndex] selects which use case is built.
 */
class DependencyFactory(val factoryIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope doing the resolving and the parameters given at the get call
     * site. No branch reads the params holder, so values a caller passes are dropped and never
     * reach these constructors. The return type is Any, so nothing here checks that the object
     * built matches the type this index is registered under.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indices 0 to 28 each map to one constructor. The else branch catches every other value,
        // so an out-of-range index quietly yields a BackgroundAudioPreferencesUseCase instead of
        // failing. For example, factoryIndex 29 and factoryIndex -1 both land in else.
        return when (factoryIndex) {
            0 -> {
                // The pattern here repeats across most branches below: one data dependency, then
                // the executor and scheduler pair. Only the first argument and the class built
                // change.
                FetchFaqsUseCase(
                    scope.get<FaqRepository>(FaqRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            1 -> {
                CommunityUseCase(
                    scope.get<CommunityServiceHolder>(CommunityServiceHolder::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            2 -> {
                ObserveFitnessState(
                    scope.get<FitnessCacheHolder>(FitnessCacheHolder::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            3 -> {
                // BackgroundAudioUseCase is also requested by case 20. If this index is the one
                // registered for that type, resolving the meditation screen case also runs this
                // branch.
                BackgroundAudioUseCase(
                    scope.get<BackgroundAudioRepository>(BackgroundAudioRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            4 -> {
                // Besides the repository, this takes two other use cases, UpdateReminderUseCase
                // and ObserveIntroPackProgress. This class builds neither of them, so both must
                // come from other definitions in the scope.
                ReminderOptionsUseCase(
                    scope.get<ReminderRepository>(ReminderRepository::class, null, null),
                    scope.get<UpdateReminderUseCase>(UpdateReminderUseCase::class, null, null),
                    scope.get<ObserveIntroPackProgress>(ObserveIntroPackProgress::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            5 -> {
                // Cases 5, 6 and 7 all ask the scope for the same PlayerStateDependencies type.
                // Whether they share one instance depends on how that type is defined in Koin, not
                // on anything here.
                SetCacheEnabledUseCase(
                    scope.get<PlayerStateDependencies>(PlayerStateDependencies::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            6 -> {
                ObserveCacheUseCase(
                    scope.get<PlayerStateDependencies>(PlayerStateDependencies::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            7 -> {
                IsCachedUseCase(
                    scope.get<PlayerStateDependencies>(PlayerStateDependencies::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            8 -> {
                // ZenmeTroUseCase asks the scope for a MeditationScreenUseCase, the type case 20
                // constructs. If that type is registered with this factory, resolving index 8 also
                // runs case 20 and, through it, case 3.
                ZenmeTroUseCase(
                    scope.get<MeditationScreenUseCase>(MeditationScreenUseCase::class, null, null),
                    scope.get<GetExtendedElveLixUseCase>(GetExtendedElveLixUseCase::class, null, null),
                    scope.get<GetBackgroundAudio>(GetBackgroundAudio::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            9 -> {
                // Cases 9, 11, 12 and 16 share the same shape: a ReflectionRepository plus the
                // executor and scheduler. They differ only in the class built.
                GetReflectionUseCase(
                    scope.get<ReflectionRepository>(ReflectionRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            10 -> {
                // Needs ObserveReflectionUseCase and GetAllReflectionsUseCase, which cases 11 and
                // 12 build, so those resolve before this constructor runs.
                // DefaultReflectionIdInjectablePrimitive and PlayerModeManager are not built by
                // this class and must come from elsewhere in the scope.
                ReflectionScreenStateUseCase(
                    scope.get<GetCourseByIdUseCase>(GetCourseByIdUseCase::class, null, null),
                    scope.get<UserPreferenceChangeUseCase>(UserPreferenceChangeUseCase::class, null, null),
                    scope.get<ObserveReflectionUseCase>(ObserveReflectionUseCase::class, null, null),
                    scope.get<GetAllReflectionsUseCase>(GetAllReflectionsUseCase::class, null, null),
                    scope.get<DefaultReflectionIdInjectablePrimitive>(DefaultReflectionIdInjectablePrimitive::class, null, null),
                    scope.get<PlayerModeManager>(PlayerModeManager::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            11 -> {
                ObserveReflectionUseCase(
                    scope.get<ReflectionRepository>(ReflectionRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            12 -> {
                GetAllReflectionsUseCase(
                    scope.get<ReflectionRepository>(ReflectionRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            13 -> {
                // Depends on the types built by cases 9, 12 and 16. Each of those needs only
                // ReflectionRepository and the threading pair, so within this class the chain ends
                // one level down.
                ReflectionsLoadUseCase(
                    scope.get<GetReflectionUseCase>(GetReflectionUseCase::class, null, null),
                    scope.get<GetAllReflectionsUseCase>(GetAllReflectionsUseCase::class, null, null),
                    scope.get<ApplyReflectionParamsUseCase>(ApplyReflectionParamsUseCase::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            14 -> {
                // Top of the reflection chain. It needs ReflectionsLoadUseCase from case 13 and
                // ReflectionScreenStateUseCase from case 10, so one resolution can reach cases 9,
                // 10, 11, 12, 13 and 16, plus three mappers and NetworkManager from other
                // definitions. GetAllReflectionsUseCase is requested by both case 10 and case 13;
                // whether they receive one instance or two depends on how that type is registered.
                ReflectionPlaylistUseCase(
                    scope.get<ReflectionsLoadUseCase>(ReflectionsLoadUseCase::class, null, null),
                    scope.get<ReflectionScreenStateUseCase>(ReflectionScreenStateUseCase::class, null, null),
                    scope.get<ContentViewMapper>(ContentViewMapper::class, null, null),
                    scope.get<PlayableViewItemMapper>(PlayableViewItemMapper::class, null, null),
                    scope.get<PlaybackStateMapper>(PlaybackStateMapper::class, null, null),
                    scope.get<NetworkManager>(NetworkManager::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            15 -> {
                // CalloutUpdater is the only data dependency passed in.
                CalloutSettingsUseCase(
                    scope.get<CalloutUpdater>(CalloutUpdater::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            16 -> {
                ApplyReflectionParamsUseCase(
                    scope.get<ReflectionRepository>(ReflectionRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            17 -> {
                // ObserveCourseUseCase is built from CourseRepository alone, plus the threading
                // pair.
                ObserveCourseUseCase(
                    scope.get<CourseRepository>(CourseRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            18 -> {
                // ObservePlaylistMapUseCase takes AudioDownloadRepository.
                ObservePlaylistMapUseCase(
                    scope.get<AudioDownloadRepository>(AudioDownloadRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            19 -> {
                // Resolves six dependencies before the threading pair, in argument order, since
                // Kotlin evaluates call arguments left to right. None of the six is a type this
                // class builds. RefreshFaqsUseCase is a different type from the FetchFaqsUseCase
                // of case 0.
                PrefetchFaqUseCase(
                    scope.get<StartupTasks>(StartupTasks::class, null, null),
                    scope.get<UserProgressRepository>(UserProgressRepository::class, null, null),
                    scope.get<PackContentRepository>(PackContentRepository::class, null, null),
                    scope.get<RefreshFaqsUseCase>(RefreshFaqsUseCase::class, null, null),
                    scope.get<ExperimentRepository>(ExperimentRepository::class, null, null),
                    scope.get<UpdateWidgetsIfNecessaryUseCase>(UpdateWidgetsIfNecessaryUseCase::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            20 -> {
                // Dependencies are resolved in this order, which differs from the constructor's parameter order.
                val getCourseById = scope.get<GetCourseByIdUseCase>(GetCourseByIdUseCase::class, null, null)
                // Kotlin evaluates call arguments left to right. Writing these lookups inline in
                // the constructor call would resolve CourseViewModelMapper before
                // MeditationPlaybackUseCase and BackgroundAudioUseCase. Keeping them in locals
                // preserves the order above, which matters only if resolving one of them has side
                // effects, such as first-time creation of a shared instance.
                val meditationPlayback = scope.get<MeditationPlaybackUseCase>(MeditationPlaybackUseCase::class, null, null)
                // This is the type case 3 constructs, so this step may run that branch and its
                // BackgroundAudioRepository lookup.
                val backgroundAudio = scope.get<BackgroundAudioUseCase>(BackgroundAudioUseCase::class, null, null)
                val courseViewModelMapper = scope.get<CourseViewModelMapper>(CourseViewModelMapper::class, null, null)
                val observeUserCourses = scope.get<ObserveUserCoursesUseCase>(ObserveUserCoursesUseCase::class, null, null)
                val networkManager = scope.get<NetworkManager>(NetworkManager::class, null, null)
                val timerBuilderSet = scope.get<TimerBuilderSet>(TimerBuilderSet::class, null, null)
                val threadExecutor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
                val schedulerProvider = scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)
                // Arguments are passed in constructor order, so courseViewModelMapper, resolved
                // fourth, goes in second, while the rest keep their resolution order.
                MeditationScreenUseCase(
                    getCourseById,
                    courseViewModelMapper,
                    meditationPlayback,
                    backgroundAudio,
                    observeUserCourses,
                    networkManager,
                    timerBuilderSet,
                    threadExecutor,
                    schedulerProvider)
            }
            21 -> {
                // ContentRepositoryUseCase wraps PackContentRepository, the same type case 19 asks
                // for.
                ContentRepositoryUseCase(
                    scope.get<PackContentRepository>(PackContentRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            // The only branch with no executor or scheduler: AnalyticsTracker takes just the
            // AnalyticsManager. Case 23 asks the scope for this same type.
            22 -> AnalyticsTracker(scope.get<AnalyticsManager>(AnalyticsManager::class, null, null))
            23 -> {
                // Combines two repositories with the AnalyticsTracker type that case 22 builds, so
                // registering both indices links the two.
                GarraFenMigrationUseCase(
                    scope.get<DownloadSettingsRepository>(DownloadSettingsRepository::class, null, null),
                    scope.get<AgendaItemRepository>(AgendaItemRepository::class, null, null),
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            24 -> {
                // LoadAssetsUseCase is built from TrackBuilderHolder plus the threading pair.
                LoadAssetsUseCase(
                    scope.get<TrackBuilderHolder>(TrackBuilderHolder::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            25 -> {
                // Both data dependencies, GetWidgetCarouselByParams and RemoteSettingsRepository,
                // come from definitions outside this class.
                GetCtaWidgetUseCase(
                    scope.get<GetWidgetCarouselByParams>(GetWidgetCarouselByParams::class, null, null),
                    scope.get<RemoteSettingsRepository>(RemoteSettingsRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            26 -> {
                // Five non-threading inputs, all types this class does not build, resolved left to
                // right before the executor and scheduler.
                IntroPlayerUseCase(
                    scope.get<LibraryIndex>(LibraryIndex::class, null, null),
                    scope.get<ObserveCaldeLixDaysUseCase>(ObserveCaldeLixDaysUseCase::class, null, null),
                    scope.get<GetIntroPackUseCase>(GetIntroPackUseCase::class, null, null),
                    scope.get<GetUserAgendaItems>(GetUserAgendaItems::class, null, null),
                    scope.get<ObserveIntroPackDayUnlockUseCase>(ObserveIntroPackDayUnlockUseCase::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            27 -> {
                // Cases 19, 27 and 28 all take UserProgressRepository. CheckDailyChange also takes
                // ObserveTimeDateChangesUseCase.
                CheckDailyChange(
                    scope.get<UserProgressRepository>(UserProgressRepository::class, null, null),
                    scope.get<ObserveTimeDateChangesUseCase>(ObserveTimeDateChangesUseCase::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            28 -> {
                // UpdateUserType takes only UserProgressRepository besides the threading pair.
                UpdateUserType(
                    scope.get<UserProgressRepository>(UserProgressRepository::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
            else -> {
                // Reached for every factoryIndex outside 0 to 28, so any such index registered for
                // this type produces it, for example 29 or 100. Any other type registered under
                // such an index receives this object instead.
                BackgroundAudioPreferencesUseCase(
                    scope.get<BackgroundAudioPreferences>(BackgroundAudioPreferences::class, null, null),
                    scope.get<ThreadExecutor>(ThreadExecutor::class, null, null),
                    scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
            }
        }
    }
}
