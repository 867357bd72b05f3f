/*
 * Builds one of thirty use-case objects, picked by the integer fixed when the instance is created.
 * Each call to invoke runs one branch of the when expression. That branch asks factory1, through
 * b, for each constructor dependency by its class, always passing two null arguments. It casts
 * each result to the expected type and passes it by name to the constructor. The parameters
 * argument is never read. Every branch also needs a ThreadExecutor and a SchedulerProvider, so
 * factory1 must be able to supply both before any index is invoked.
 */
package app.di.factories

import app.backgroundaudio.AnchorSelector
import app.backgroundaudio.BackgroundAudioConfigUseCase
import app.backgroundaudio.BackgroundAudioPreferencesUseCase
import app.backgroundaudio.BackgroundAudioSettingsUseCase
import app.backgroundaudio.BackgroundAudioStateUseCase
import app.backgroundaudio.BackupBackgroundAudioUseCase
import app.backgroundaudio.ContentScale
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.GetPlaybackSpeedUseCase
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.backgroundaudio.ReminderScheduler
import app.backgroundaudio.ResetBackgroundAudioUseCase
import app.backgroundaudio.UpdateBackupBackgroundAudioUseCase
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.callout.CalloutUpdater
import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.cache.download.DownloadSettingsRepository
import app.cache.trial.OpenAccessTrialStartedRepository
import app.content2.PackContentRepository
import app.content6.ReflectionRepository
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.CustomizationTypeUseCase
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseOrDetailsUseCase
import app.downloads.MaxBackgroundAudiosInjectable
import app.experiment3.ExperimentRepository
import app.fitness2.FitnessCacheHolder
import app.ixridor.settings.IxriDorSettingsRepository
import app.home.state.ObserveCachedSettingsUseCase
import app.home.state.ObserveExtendedElveLixUseCase
import app.home.state.ObserveExtendedTalvoVioUseCase
import app.home.state.ObserveHomeStateUseCase
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.settings.usecase.CombineLocalSettingsUseCase
import app.sleep.ClearBelneVioDismissUseCase
import app.sleep.ExpireSleepGalleVanTagUseCase
import app.sleep.GetZenleLorSettingsUseCase
import app.sleep.BelneVioBottomSheetDismissUseCase
import app.sleep.BelneVioRepository
import app.sleep.dismiss.DismissEventStore
import app.zenlelor.ZenleLorRepository
import app.support.FetchUserStatusUseCase
import app.cylarix.InitializeCylaRixUseCase
import app.cylarix.ObserveCylaRixUseCase
import app.cylarix.SetCylaRixUseCase
import app.ui.dispatch.TimerDurationSettingsPresenter
import app.util.optional.AccountApi
import caldelix.IsUserEnrolledInIc3Variant
import localdatabase.LocalDatabase
import learning.usecases.UserUpdatesUseCase
import experience.LevelOfExperienceViewModelFactory
import practicesettings.PracticeCacheUseCase
import practicesettings.PracticeSettingsUseCase
import ixridor.IxriDorSettingsUseCase
import playermode.PlayerModeUseCase
import practice.CacheMapperHolder
import app.threading.ThreadExecutor
import timer.ObserveTimerSettingsUseCase
import timer.SaveTimerSettingsUseCase
import timer.SetTimerDurationUseCase
import timer.TimerSettingsRepository
import appconfig.AppConfig
import notifications.NotificationPresenter

/**
 * The index is the only state. JvmField exposes it to Java callers as a plain field. Because it is
 * a val, one instance always runs the same branch on every invocation. Implementing Function2 lets
 * the instance be stored and called like any two-argument lambda taking the same two types.
 */
class DependencyFactory2(
    @JvmField val index: Int,
) : Function2<t30.a, p30.a, Any> {
    /**
     * The return type is Any, so callers must cast the result to whatever type their index
     * selects. Each branch calls a constructor directly, so every invocation builds a new object.
     * Kotlin evaluates the named arguments in the order they are written. A failed cast, or a null
     * where a non-null type is expected, throws at that lookup. Later lookups in the same branch
     * are then never made and the constructor never runs.
     */
    override operator fun invoke(
        factory1: t30.a,
        parameters: p30.a,
    ): Any =
        when (index) {
            // Index 0 needs only the practice settings repository plus the threading pair. Index
            // 19 later requests IsAutoplayReflectionsEnabledUseCase, the type built here, as one
            // of its own dependencies.
            0 ->
                IsAutoplayReflectionsEnabledUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 1 takes a CacheMapperHolder instead of a repository. Apart from that it has
            // the same three-argument shape as most branches in this when.
            1 ->
                PracticeCacheUseCase(
                    cacheMapperHolder = (factory1.b(CacheMapperHolder::class, null, null) as CacheMapperHolder),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 2 draws on three sources before the threading pair: the user status fetch use
            // case, local settings and the BelneVio repository. Any of them that factory1 cannot
            // supply makes this branch throw.
            2 ->
                ExpireSleepGalleVanTagUseCase(
                    fetchUserStatusUseCase = (factory1.b(FetchUserStatusUseCase::class, null, null) as FetchUserStatusUseCase),
                    localSettingsRepository = (factory1.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository),
                    belneVioRepository = (factory1.b(BelneVioRepository::class, null, null) as BelneVioRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 3 reads only AppConfig. Index 4 below requests BackgroundAudioConfigUseCase,
            // the same type constructed here. So building index 4 also needs that type to be
            // obtainable from factory1.
            3 ->
                BackgroundAudioConfigUseCase(
                    appConfig = (factory1.b(AppConfig::class, null, null) as AppConfig),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 4 pairs the background audio repository with the config use case. Its four
            // lookups happen in the written order, repository first.
            4 ->
                BackgroundAudioStateUseCase(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    backgroundAudioConfigUseCase = (factory1.b(BackgroundAudioConfigUseCase::class, null, null) as BackgroundAudioConfigUseCase),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 5 builds ObserveTimerSettingsUseCase. Index 16 later asks for that type under
            // the argument name observeTimerSettingRule. This branch shares
            // TimerDurationSettingsPresenter with indexes 14 and 15, and GetBackgroundAudio with
            // indexes 16 and 19.
            5 ->
                ObserveTimerSettingsUseCase(
                    timerPresenter = (factory1.b(TimerDurationSettingsPresenter::class, null, null) as TimerDurationSettingsPresenter),
                    getBackgroundAudio = (factory1.b(GetBackgroundAudio::class, null, null) as GetBackgroundAudio),
                    timerSettingsRepository = (factory1.b(TimerSettingsRepository::class, null, null) as TimerSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 6 takes the same arguments as indexes 23 and 25: the background audio
            // repository plus the threading pair. Only the constructed type tells these branches
            // apart.
            6 ->
                BackgroundAudioPreferencesUseCase(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 7 wires PlayerModeManager into the player mode use case. It is the only branch
            // here that requests PlayerModeManager.
            7 ->
                PlayerModeUseCase(
                    playerModeManager = (factory1.b(PlayerModeManager::class, null, null) as PlayerModeManager),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 8 depends on two observe use cases from the home state package and on the
            // IsUserEnrolledInIc3Variant check. With the threading pair, that makes five lookups
            // before construction.
            8 ->
                CustomizablePromptUseCase(
                    observeExtendedElveLixUseCase = (factory1.b(ObserveExtendedElveLixUseCase::class, null, null) as ObserveExtendedElveLixUseCase),
                    observeExtendedTalvoVioUseCase = (factory1.b(ObserveExtendedTalvoVioUseCase::class, null, null) as ObserveExtendedTalvoVioUseCase),
                    isUserEnrolledInIc3Variant = (factory1.b(IsUserEnrolledInIc3Variant::class, null, null) as IsUserEnrolledInIc3Variant),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 9 is the only branch that needs nothing beyond the threading pair. It succeeds
            // whenever ThreadExecutor and SchedulerProvider can be supplied.
            9 ->
                CustomizationTypeUseCase(
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Indexes 10, 12 and 13 take exactly the same arguments; only the constructed type
            // differs. A caller that casts the Any result to the wrong one of these types gets a
            // ClassCastException only at its own cast, not here.
            10 ->
                ObserveCylaRixUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 11 reads local settings. That repository is also requested by indexes 2 and
            // 16.
            11 ->
                ObserveCachedSettingsUseCase(
                    localSettingsRepository = (factory1.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 12 builds SetCylaRixUseCase from the practice settings repository. It has the
            // same lookups as indexes 10 and 13.
            12 ->
                SetCylaRixUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            13 ->
                InitializeCylaRixUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Indexes 14 and 15 both receive TimerDurationSettingsPresenter and nothing else
            // beyond threading. They share that presenter type with index 5.
            14 ->
                SaveTimerSettingsUseCase(
                    timerPresenter = (factory1.b(TimerDurationSettingsPresenter::class, null, null) as TimerDurationSettingsPresenter),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            15 ->
                SetTimerDurationUseCase(
                    timerPresenter = (factory1.b(TimerDurationSettingsPresenter::class, null, null) as TimerDurationSettingsPresenter),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 16 has the longest dependency list, twenty-one arguments, so it makes
            // twenty-one lookups in the order written. UserUpdatesUseCase is passed under the name
            // userUpdateLesson. The result of building index 5's type arrives as
            // observeTimerSettingRule. If any later lookup, such as ReflectionRepository, fails,
            // all earlier lookups have already run but no object is returned.
            16 ->
                ObserveHomeStateUseCase(
                    observeTimerSettingRule = (factory1.b(ObserveTimerSettingsUseCase::class, null, null) as ObserveTimerSettingsUseCase),
                    dailyDurationChangeCountCacheHolder = (factory1.b(DailyDurationChangeCountCacheHolder::class, null, null) as DailyDurationChangeCountCacheHolder),
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    packContentRepository = (factory1.b(PackContentRepository::class, null, null) as PackContentRepository),
                    userUpdateLesson = (factory1.b(UserUpdatesUseCase::class, null, null) as UserUpdatesUseCase),
                    localSettingsRepository = (factory1.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository),
                    localDatabase = (factory1.b(LocalDatabase::class, null, null) as LocalDatabase),
                    levelOfExperienceViewModelFactory = (factory1.b(LevelOfExperienceViewModelFactory::class, null, null) as LevelOfExperienceViewModelFactory),
                    experimentRepository = (factory1.b(ExperimentRepository::class, null, null) as ExperimentRepository),
                    notificationPresenter = (factory1.b(NotificationPresenter::class, null, null) as NotificationPresenter),
                    combineLocalSettingsUseCase = (factory1.b(CombineLocalSettingsUseCase::class, null, null) as CombineLocalSettingsUseCase),
                    getBackgroundAudio = (factory1.b(GetBackgroundAudio::class, null, null) as GetBackgroundAudio),
                    calloutUpdater = (factory1.b(CalloutUpdater::class, null, null) as CalloutUpdater),
                    openAccessTrialStartedRepository = (factory1.b(OpenAccessTrialStartedRepository::class, null, null) as OpenAccessTrialStartedRepository),
                    userProgressRepository = (factory1.b(UserProgressRepository::class, null, null) as UserProgressRepository),
                    zenleLorRepository = (factory1.b(ZenleLorRepository::class, null, null) as ZenleLorRepository),
                    ixriDorSettingsRepository = (factory1.b(IxriDorSettingsRepository::class, null, null) as IxriDorSettingsRepository),
                    fitnessCacheHolder = (factory1.b(FitnessCacheHolder::class, null, null) as FitnessCacheHolder),
                    reflectionRepository = (factory1.b(ReflectionRepository::class, null, null) as ReflectionRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 17 takes the practice settings repository. So do indexes 0, 10, 12, 13 and 18,
            // and index 16 among its many arguments.
            17 ->
                PracticeSettingsUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 18 builds IsAutoPlayEnabledUseCase. Index 19 requests this exact type as
            // isAutoPlayEnabledUseCase.
            18 ->
                IsAutoPlayEnabledUseCase(
                    practiceSettingsRepository = (factory1.b(PracticeSettingsRepository::class, null, null) as PracticeSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 19 requests two types that this factory itself constructs:
            // IsAutoPlayEnabledUseCase from index 18 and IsAutoplayReflectionsEnabledUseCase from
            // index 0. It also needs the course lookup, background audio and playback speed, seven
            // arguments in all.
            19 ->
                BackgroundAudioSettingsUseCase(
                    getCourseOrDetailsUseCase = (factory1.b(GetCourseOrDetailsUseCase::class, null, null) as GetCourseOrDetailsUseCase),
                    getBackgroundAudio = (factory1.b(GetBackgroundAudio::class, null, null) as GetBackgroundAudio),
                    isAutoPlayEnabledUseCase = (factory1.b(IsAutoPlayEnabledUseCase::class, null, null) as IsAutoPlayEnabledUseCase),
                    isAutoplayReflectionsEnabledUseCase = (factory1.b(IsAutoplayReflectionsEnabledUseCase::class, null, null) as IsAutoplayReflectionsEnabledUseCase),
                    getPlaybackSpeedUseCase = (factory1.b(GetPlaybackSpeedUseCase::class, null, null) as GetPlaybackSpeedUseCase),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 20 looks up MaxBackgroundAudiosInjectable but casts the result to AccountApi.
            // Whatever factory1 returns for that class must therefore also be an AccountApi, or
            // this branch throws. Indexes 21, 22 and 24 request
            // UpdateBackupBackgroundAudioUseCase, the type built here.
            20 ->
                UpdateBackupBackgroundAudioUseCase(
                    v2Marker = (factory1.b(Marker::class, null, null) as Marker),
                    downloadSettingsRepository = (factory1.b(DownloadSettingsRepository::class, null, null) as DownloadSettingsRepository),
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    api = (factory1.b(MaxBackgroundAudiosInjectable::class, null, null) as AccountApi),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 21 takes the background audio repository and the backup update use case. Index
            // 22 has the same four arguments, and index 24 differs only in naming the repository
            // argument repository.
            21 ->
                ReminderScheduler(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    updateBackupBackgroundAudio = (factory1.b(UpdateBackupBackgroundAudioUseCase::class, null, null) as UpdateBackupBackgroundAudioUseCase),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 22 builds ContentScale with the same argument names and order as index 21.
            // Only the resulting class differs.
            22 ->
                ContentScale(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    updateBackupBackgroundAudio = (factory1.b(UpdateBackupBackgroundAudioUseCase::class, null, null) as UpdateBackupBackgroundAudioUseCase),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 23 needs only the background audio repository. It has the same three lookups
            // as indexes 6 and 25.
            23 ->
                AnchorSelector(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 24 passes the background audio repository under the argument name repository
            // rather than backgroundAudioRepository. The lookup class is the same as in the
            // neighbouring branches.
            24 ->
                BackupBackgroundAudioUseCase(
                    repository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    updateBackupBackgroundAudio = (factory1.b(UpdateBackupBackgroundAudioUseCase::class, null, null) as UpdateBackupBackgroundAudioUseCase),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 25 builds ResetBackgroundAudioUseCase from the background audio repository
            // alone, plus threading.
            25 ->
                ResetBackgroundAudioUseCase(
                    backgroundAudioRepository = (factory1.b(BackgroundAudioRepository::class, null, null) as BackgroundAudioRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Indexes 26 and 27 both depend on DismissEventStore and nothing else beyond
            // threading. Only the constructed type separates clearing dismissals from recording a
            // bottom sheet dismissal.
            26 ->
                ClearBelneVioDismissUseCase(
                    dismissEventStore = (factory1.b(DismissEventStore::class, null, null) as DismissEventStore),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            27 ->
                BelneVioBottomSheetDismissUseCase(
                    dismissEventStore = (factory1.b(DismissEventStore::class, null, null) as DismissEventStore),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            // Index 28 reads ZenleLorRepository, which index 16 also takes. The else branch after
            // it catches every other index, including negative values and anything above 28, and
            // builds IxriDorSettingsUseCase. So an out-of-range index returns that object rather
            // than raising an error.
            28 ->
                GetZenleLorSettingsUseCase(
                    zenleLorRepository = (factory1.b(ZenleLorRepository::class, null, null) as ZenleLorRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )

            else ->
                IxriDorSettingsUseCase(
                    ixriDorSettingsRepository = (factory1.b(IxriDorSettingsRepository::class, null, null) as IxriDorSettingsRepository),
                    threadExecutor = (factory1.b(ThreadExecutor::class, null, null) as ThreadExecutor),
                    postExecutionThread = (factory1.b(SchedulerProvider::class, null, null) as SchedulerProvider),
                )
        }
}
