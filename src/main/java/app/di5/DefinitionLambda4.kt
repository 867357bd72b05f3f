/*
 * Builds one object per call for Koin. Koin calls invoke with the resolving Scope, and the index
 * fixed at construction picks one of thirty constructor calls; index 29 and any value outside 0 to
 * 28 land in the final else. Each branch fetches its collaborators from that scope by class, with
 * no qualifier and no parameters, so the ParametersHolder argument is never read. Several branches
 * resolve types that other branches of this same class build, such as SettingsSummaryFormatter,
 * PlaybackProgressMapper and CourseTagsExecutor, so those definitions must be reachable from the
 * same scope or the lookup throws. A few helpers are built inline rather than resolved, so they
 * are never shared through the scope.
 */
package app.di5

import app.account.AccountSource
import course.ResetCourseProgressUseCase
import app.player2.TrackPlaybackStateMapper
import app.agenda.UpdateUserType
import app.agenda.UpdateAgendaItems
import app.analytics2.CourseTagsMediaEventTracker
import app.analytics2.MediaDownloadLogger
import app.analytics2.MediaEventHolder
import app.analytics2.SessionBottomSheetOpenTracker
import player.state2.CourseTagsEventSource
import app.analytics4.AnalyticsManagerProvider
import app.android.context.ComposeHelpers
import app.audiofocus.AudioFocus
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.bookmark2.GetCourseDetails
import app.bookmark2.ToggleBookmark
import app.cache.usecases.IsCachedUseCase
import app.cache.usecases.SetCacheEnabledUseCase
import app.clipboard.Clipboard
import app.config.AppConfig
import app.course.details.PlayerModeManager
import app.course.download.LibraryIndex
import app.course.download.ObserveCoursesUseCase
import app.course.download.ObserveDownloadStateUseCase
import app.course.tags.CourseTagsExecutor
import app.course.tags.CourseTagsUseCase
import app.course.usecase.CourseExistsUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseDetailsUseCase
import app.course.usecase.ObserveContentUseCase
import app.course.usecases.ObserveCourseUseCase
import app.courseview.CourseViewStateMapper
import app.dispatch3.BottomSheetMenuMapper
import app.dispatch3.BottomSheetViewModel
import app.dispatch3.QueueState
import app.dispatch3.QueueUseCase
import app.dispatch5.SearchIndex
import app.download.settings.DownloadLimits
import app.download.settings.DownloadPolicy
import app.executors.ThreadExecutor
import app.fade.Player
import app.fit.FitOptionsFactory
import app.functions4.CourseRepository
import app.healthconnect2.HealthConnectManager
import app.home.state.ObserveCourseStateUseCase
import app.home.state.ObserveExtendedElveLixUseCase
import app.intro3.CaldeLixNotificationManager
import app.lambdas3.Network2
import app.library2.MultiFeatureEffectHandler
import app.libraryapi.LibraryApi
import app.localsettings2.LocalSettingsRepository
import app.mapping6.DurationFormatter
import app.mapping6.SettingsSummaryFormatter
import app.markers4.Marker
import app.mediasession.RoomTonePath
import app.meditation.usecase.LoadAllCoursesUseCase
import app.models.CastSessionManager
import app.network.NetworkManager
import app.network.plugins.PlayerModel
import app.network.plugins.PlayerState
import app.network.plugins.SessionEventHandler
import app.notifications2.ReminderCompletable
import app.notifications2.CylaRixObserver
import app.nowplaying.SetCurrentlyPlayingTrack
import app.offline.DeleteCourseDownloadsUseCase
import app.offline.UpdateCourseBookmarkUseCase
import app.offline.UpdateSessionBookmarkUseCase
import app.playback.prepare.PlaybackEventHandler
import app.playback.session.Navigator
import app.playback.session.PlayerMenuMapper
import app.playback.session.PlayerSettingsViewModel
import app.playback2.PlaybackController
import app.playback4.PlaybackSettings
import app.playback4.PlaybackStateHandler
import app.playbackmarkers.PlaybackMarker
import app.playbackservice.PlaybackService
import app.player.presentation.PlaybackProgressMapper
import app.player.presentation.PlaybackProgressViewModel
import app.player.state.PlaybackStateHolder
import app.profile.ProfileCard
import app.progress.ContentReadThresholds
import app.progress.ProgressThresholdPolicy
import app.reducer.StateReducer
import app.reflection2.ReflectionPlaybackUseCase
import app.reminderui.ReminderPresenter
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.scheduling.SchedulerProvider
import app.setup.EmptyStateModel
import app.setup.SetupViewModel
import app.share.ShareContentRepository
import app.sleep.CancelSleepTimerUseCase
import app.sleep.ObserveSleepTimerUseCase
import app.sleep.SetGalleVanProgressUseCase
import app.sleepsession.Sleep
import app.zenlelor.ZenleLorRepository
import app.state2.AppStateManager
import app.state3.StateStore
import app.quatatix.QuataTixStore
import app.cylarix.ObserveCylaRixUseCase
import fitness.FitnessDependencies
import fitness2.ObserveFitnessGoal
import fitness2.ObserveFitnessState
import caldelix.CompleteCaldeLixUseCase
import caldelix.EvictLocalSettingsCache
import caldelix.GetCompletedCoursesUseCase
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetIntroPackUseCase
import app.upnext.mapping.UpNextItemMapper
import learning.usecases.ContentRemovalUseCase
import learning.usecases.ContentPointerUpdateUseCase
import learning.usecases.CourseCompletionUseCase
import learning.usecases.IntroCompletionUseCase
import learning.usecases.LessonChangesUseCase
import caldelix.ObserveIntroPackDayUnlockUseCase
import learning.usecases.PlaybackHistorySaveUseCase
import learning.usecases.PlaybackPositionUseCase
import learning.usecases.ProgressCompletionUseCase
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.ShelfLayout
import learning.usecases.ShelfSort
import learning.usecases.UserProgressSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import fenvitec.ExploreSessionsUseCase
import reminders.options.ReminderRepository
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper
import sleeptimer.SleepTimerState

/** Koin definition bodies (factory, single and viewModel), selected by [index]. */
class DefinitionLambda4(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Koin supplies the scope. The return type is Any, so the caller depends on the declared
   * definition type matching what the chosen branch builds. Arguments are evaluated left to right,
   * so lookups run in the order written. The first scope.get that finds no definition throws
   * straight out of invoke, because nothing here catches it.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // index never changes after construction, so one instance always builds the same kind of
    // object. For example, index 13 always yields a BottomSheetViewModel, while 29, 40 or -1 all
    // fall through to the else branch and yield ObserveCourseStateUseCase.
    return when (index) {
      // Branch 1 resolves SettingsSummaryFormatter by type, so this definition must be reachable
      // from any scope that builds a PlayerMenuMapper.
      0 -> SettingsSummaryFormatter(scope.get(ResourceReader::class, qualifier = null,
        parameters = null))
      // Takes four mappers by type. SettingsSummaryFormatter comes from branch 0, and
      // SleepTimerOptionMapper is also requested twice by branch 3, so all these consumers get
      // whatever instance the scope returns for that type.
      1 -> PlayerMenuMapper(scope.get(ResourceReader::class, qualifier = null,
          parameters = null), scope.get(BackgroundAudioPreferencesMapper::class, qualifier = null,
          parameters = null), scope.get(SettingsSummaryFormatter::class, qualifier = null, parameters = null),
          scope.get(SleepTimerOptionMapper::class, qualifier = null, parameters = null))
      // Branches 2, 5, 10 and 15 each wrap AnalyticsManager alone and differ only in the class
      // built, so changing how AnalyticsManager is provided affects all four.
      2 -> SessionBottomSheetOpenTracker(scope.get(AnalyticsManager::class, qualifier =
          null, parameters = null))
      // MultiFeatureEffectHandler is constructed inline, not resolved, so each call makes a fresh
      // handler that no other definition can share. Its five lookups run before the view model's
      // own because arguments evaluate left to right. PlayerModeManager, SleepTimerManager,
      // SleepTimerOptionMapper and Navigator are then requested a second time, so whether the
      // handler and the view model hold the same instances depends on how those types are defined
      // in the module. PlayerMenuMapper comes from branch 1.
      3 -> PlayerSettingsViewModel(MultiFeatureEffectHandler(
          scope.get(PlayerModeManager::class, qualifier = null, parameters = null),
          scope.get(SleepTimerManager::class, qualifier = null, parameters = null),
          scope.get(CancelSleepTimerUseCase::class, qualifier = null, parameters = null),
          scope.get(SleepTimerOptionMapper::class, qualifier = null, parameters = null),
          scope.get(Navigator::class, qualifier = null, parameters = null)),
          scope.get(GetBackgroundAudio::class, qualifier = null, parameters = null),
          scope.get(IsAutoPlayEnabledUseCase::class, qualifier = null, parameters = null),
          scope.get(IsAutoplayReflectionsEnabledUseCase::class,
          qualifier = null, parameters = null), scope.get(ObserveCylaRixUseCase::class,
          qualifier = null, parameters = null), scope.get(CourseExistsUseCase::class,
          qualifier = null, parameters = null), scope.get(SleepTimerManager::class,
          qualifier = null, parameters = null), scope.get(ObserveSleepTimerUseCase::class,
          qualifier = null, parameters = null), scope.get(PlayerModeManager::class,
          qualifier = null, parameters = null), scope.get(PlayerMenuMapper::class,
          qualifier = null, parameters = null), scope.get(SleepTimerOptionMapper::class,
          qualifier = null, parameters = null), scope.get(Navigator::class, qualifier =
          null, parameters = null), scope.get(PlaybackStateHolder::class, qualifier
          = null, parameters = null))
      // Branch 6 requests this type twice: once for its inline ExploreSessionsUseCase and once for
      // the view model itself.
      4 -> PlaybackProgressMapper(scope.get(ResourceReader::class, qualifier = null,
          parameters = null))
      5 -> AnalyticsManagerProvider(scope.get(AnalyticsManager::class, qualifier =
          null, parameters = null))
      // As in branch 3, the use case is built inline from seven lookups and owned only by this
      // view model. PlaybackProgressMapper and PlayerModeManager are then resolved again for the
      // view model. NetworkManager is the only dependency the view model takes that the inline use
      // case does not.
      6 -> PlaybackProgressViewModel(ExploreSessionsUseCase(
          scope.get(AccountSource::class, qualifier = null, parameters = null),
          scope.get(LibraryIndex::class, qualifier = null, parameters = null),
          scope.get(SearchIndex::class, qualifier = null, parameters = null),
          scope.get(PlaybackProgressMapper::class, qualifier = null, parameters = null),
          scope.get(PlaybackMarker::class, qualifier = null, parameters = null),
          scope.get(PlayerModeManager::class, qualifier = null, parameters = null),
          scope.get(SleepTimerManager::class, qualifier = null, parameters = null)),
          scope.get(PlaybackProgressMapper::class, qualifier = null, parameters = null),
          scope.get(PlayerModeManager::class, qualifier = null, parameters = null),
          scope.get(NetworkManager::class, qualifier = null, parameters = null))
      // This is the only branch with no dependencies. Branch 9 obtains it through the scope rather
      // than calling this constructor, so the definition kind registered for index 7 decides
      // whether setup view models share one EmptyStateModel.
      7 -> EmptyStateModel()
      // CourseTagsExecutor is built by branch 20. If that definition is missing, the lookup throws
      // before AnalyticsManager is requested.
      8 -> CourseTagsMediaEventTracker(scope.get(CourseTagsExecutor::class,
          qualifier = null, parameters = null), scope.get(AnalyticsManager::class,
          qualifier = null, parameters = null))
      // StateReducer is built inline from six lookups and passed first, followed by QuataTixStore
      // and the EmptyStateModel from branch 7. The reducer itself is never exposed through the
      // scope, so nothing else can reach it.
      9 -> SetupViewModel(StateReducer(scope.get(GetCourseDetailsUseCase::class,
          qualifier = null, parameters = null), scope.get(PlayerModeManager::class,
          qualifier = null, parameters = null), scope.get(ToggleBookmark::class,
          qualifier = null, parameters = null), scope.get(CourseTagsEventSource::class,
          qualifier = null, parameters = null), scope.get(SnackBarController::class,
          qualifier = null, parameters = null), scope.get(CourseViewStateMapper::class,
          qualifier = null, parameters = null)), scope.get(QuataTixStore::class, qualifier =
          null, parameters = null), scope.get(EmptyStateModel::class, qualifier =
          null, parameters = null))
      // Third of the AnalyticsManager-only wrappers; it takes no other input.
      10 -> MediaDownloadLogger(scope.get(AnalyticsManager::class, qualifier =
          null, parameters = null))
      // Branch 13 resolves this type as the last argument of BottomSheetViewModel, so it must be
      // reachable wherever that view model is built.
      11 -> BottomSheetMenuMapper(scope.get(ResourceReader::class, qualifier = null,
          parameters = null), scope.get(DurationFormatter::class, qualifier = null,
          parameters = null))
      // Follows the shape shared by branches 12, 16, 20, 23, 26, 28 and else: domain dependencies
      // come first, then ThreadExecutor and SchedulerProvider last. Branch 13 resolves this use
      // case for its inline QueueUseCase.
      12 -> DeleteCourseDownloadsUseCase(scope.get(Marker::class, qualifier = null, parameters
          = null), scope.get(ThreadExecutor::class, qualifier = null, parameters =
          null), scope.get(SchedulerProvider::class, qualifier = null, parameters =
          null))
      // QueueUseCase is built inline from nine lookups, then PlayerModeManager and
      // CastSessionManager are requested again for the view model. Each BottomSheetViewModel
      // therefore owns a private QueueUseCase, and the two see the same managers only if those
      // types are defined as shared.
      13 -> BottomSheetViewModel(QueueUseCase(
          scope.get(UpdateCourseBookmarkUseCase::class, qualifier = null, parameters = null),
          scope.get(UpdateSessionBookmarkUseCase::class, qualifier = null, parameters =
          null), scope.get(DeleteCourseDownloadsUseCase::class, qualifier = null,
          parameters = null), scope.get(GetCourseByIdUseCase::class, qualifier = null,
          parameters = null), scope.get(LoadAllCoursesUseCase::class, qualifier = null,
          parameters = null), scope.get(QueueState::class, qualifier = null,
          parameters = null), scope.get(PlayerModeManager::class, qualifier = null,
          parameters = null), scope.get(StateStore::class, qualifier = null,
          parameters = null), scope.get(CastSessionManager::class,
          qualifier = null, parameters = null)), scope.get(QuataTixStore::class,
          qualifier = null, parameters = null), scope.get(PlayerModeManager::class,
          qualifier = null, parameters = null), scope.get(CastSessionManager::class,
          qualifier = null, parameters = null), scope.get(BottomSheetMenuMapper::class,
          qualifier = null, parameters = null))
      // ResourceReader is the only lookup. The second argument is the fixed literal 0, so every
      // PlayerModel from this definition gets that same value and the scope cannot change it.
      // Branch 17 resolves this type.
      14 -> PlayerModel(scope.get(ResourceReader::class, qualifier = null, parameters
          = null), 0)
      // Fourth AnalyticsManager-only wrapper, alongside branches 2, 5 and 10.
      15 -> MediaEventHolder(scope.get(AnalyticsManager::class, qualifier = null,
          parameters = null))
      // Branch 17 resolves this as the second argument of SessionEventHandler, so it must be
      // reachable from the scope that builds that handler. ThreadExecutor and SchedulerProvider
      // come last, as in the other use cases.
      16 -> GetCourseDetails(scope.get(GetCourseByIdUseCase::class, qualifier = null, parameters
          = null), scope.get(ObserveCourseUseCase::class, qualifier = null, parameters
          = null), scope.get(ThreadExecutor::class, qualifier = null, parameters =
          null), scope.get(SchedulerProvider::class, qualifier = null, parameters =
          null))
      // Builds its own inline QueueUseCase from nine dependencies that share only
      // PlayerModeManager with branch 13's set, so the two QueueUseCase objects are separate and
      // never shared. It then pulls GetCourseDetails from branch 16 and PlayerModel from branch
      // 14. CourseTagsExecutor inside the inline use case comes from branch 20.
      17 -> SessionEventHandler(QueueUseCase(scope.get(SearchIndex::class,
          qualifier = null, parameters = null),
          scope.get(ObserveExtendedElveLixUseCase::class, qualifier = null, parameters = null),
          scope.get(LibraryIndex::class, qualifier = null, parameters = null),
          scope.get(CourseTagsExecutor::class, qualifier = null, parameters = null),
          scope.get(ToggleBookmark::class, qualifier = null, parameters = null),
          scope.get(SnackBarController::class, qualifier = null, parameters = null),
          scope.get(PlayerModeManager::class, qualifier = null, parameters = null),
          scope.get(ShareContentRepository::class, qualifier = null, parameters =
          null), scope.get(PlayerState::class, qualifier = null, parameters = null)),
          scope.get(GetCourseDetails::class, qualifier = null, parameters = null),
          scope.get(PlayerModel::class, qualifier = null, parameters = null))
      // The only branch whose argument is not looked up by class. The context is obtained through
      // ComposeHelpers.getContext, with the scope itself passed in.
      18 -> AudioFocus(ComposeHelpers.getContext(scope))
      // Only PlaybackService comes from the scope. The second argument is read directly instead of
      // resolved, so overriding a definition in a module cannot replace it.
      19 -> PlaybackController(scope.get(PlaybackService::class, qualifier =
          null, parameters = null), androidx.lifecycle.n0_2.i)
      // Branches 8 and 17 consume this type, and it needs CourseTagsUseCase from branch 28. The
      // chain therefore runs from branch 28 through this one to branches 8 and 17, and all of them
      // must be reachable from one scope.
      20 -> CourseTagsExecutor(scope.get(CourseTagsUseCase::class, qualifier = null,
          parameters = null), scope.get(ThreadExecutor::class, qualifier = null,
          parameters = null), scope.get(SchedulerProvider::class, qualifier = null,
          parameters = null))
      // Four lookups and nothing built inline. PlayerModeManager is the same type that branches 3,
      // 6, 9, 13, 17 and 27 also request.
      21 -> ProfileCard(scope.get(ObserveDownloadStateUseCase::class,
          qualifier = null, parameters = null),
          scope.get(NetworkManager::class, qualifier = null, parameters = null),
          scope.get(PlayerModeManager::class, qualifier = null, parameters = null),
          scope.get(Marker::class, qualifier = null, parameters = null))
      // The path is fixed at construction by appending the file name to AppConfig.baseUrl. A
      // baseUrl of base yields base/room_tone_30s.m4a, while a baseUrl that already ends in a
      // slash yields a double slash, because nothing trims it. baseUrl is read once per
      // invocation, so later changes to the config do not reach a RoomTonePath that is already
      // built.
      22 -> RoomTonePath(scope.get<AppConfig>(AppConfig::class, qualifier = null,
          parameters = null).baseUrl + "/room_tone_30s.m4a")
      // Its domain dependencies, ZenleLorRepository and UpdateUserType, come before the
      // ThreadExecutor and SchedulerProvider pair, as in the other use cases here.
      23 -> SetGalleVanProgressUseCase(scope.get(ZenleLorRepository::class,
          qualifier = null, parameters = null), scope.get(UpdateUserType::class,
          qualifier = null, parameters = null), scope.get(ThreadExecutor::class,
          qualifier = null, parameters = null), scope.get(SchedulerProvider::class,
          qualifier = null, parameters = null))
      // This handler pulls SetGalleVanProgressUseCase from branch 23, so that definition
      // must be registered in a scope reachable from here.
      24 -> PlaybackEventHandler(
          scope.get(ReflectionPlaybackUseCase::class, qualifier = null, parameters = null),
          scope.get(SetGalleVanProgressUseCase::class,
          qualifier = null, parameters = null),
          scope.get(LibraryApi::class, qualifier = null, parameters = null),
          scope.get(CompleteCaldeLixUseCase::class, qualifier = null, parameters = null),
          scope.get(ResetCourseProgressUseCase::class, qualifier = null,
          parameters = null), scope.get(GetCompletedCoursesUseCase::class,
          qualifier = null, parameters = null),
          scope.get(EvictLocalSettingsCache::class, qualifier = null, parameters = null),
          scope.get(ProgressThresholdPolicy::class, qualifier = null, parameters = null),
          scope.get(SetCurrentlyPlayingTrack::class, qualifier = null, parameters =
          null), scope.get(CourseCompletionUseCase::class, qualifier =
          null, parameters = null), scope.get(SetCacheEnabledUseCase::class,
          qualifier = null, parameters = null),
          scope.get(IsCachedUseCase::class, qualifier = null, parameters = null),
          scope.get(AppStateManager::class, qualifier = null, parameters = null),
          scope.get(CaldeLixNotificationManager::class, qualifier = null, parameters = null))
      // Groups four fitness collaborators into one object. Branch 27 resolves FitnessDependencies
      // rather than the four parts, so changing this constructor does not change
      // PlaybackStateHandler's argument list.
      25 -> FitnessDependencies(scope.get(ObserveFitnessGoal::class, qualifier =
          null, parameters = null), scope.get(ObserveFitnessState::class,
          qualifier = null, parameters = null), scope.get(FitOptionsFactory::class,
          qualifier = null, parameters = null),
          scope.get(HealthConnectManager::class, qualifier = null, parameters = null))
      // Same three-argument shape as branch 12, with ReminderRepository as its only domain
      // dependency.
      26 -> ReminderCompletable(scope.get(ReminderRepository::class, qualifier = null,
          parameters = null), scope.get(ThreadExecutor::class, qualifier = null,
          parameters = null), scope.get(SchedulerProvider::class, qualifier = null,
          parameters = null))
      // Resolves thirty-seven dependencies, one per local, before building the handler. The first
      // lookup that fails throws before any later local is resolved and before a
      // PlaybackStateHandler exists.
      27 -> {
        // Dependencies are resolved in this order, then passed in constructor order.
        val observeContentUseCase: ObserveContentUseCase = scope.get(ObserveContentUseCase::class,
            qualifier = null, parameters = null)
        val progressCompletionUseCase: ProgressCompletionUseCase =
            scope.get(ProgressCompletionUseCase::class, qualifier = null, parameters = null)
        val saveContentProgressUseCase: SaveContentProgressUseCase =
            scope.get(SaveContentProgressUseCase::class, qualifier = null, parameters = null)
        val playbackHistorySaveUseCase: PlaybackHistorySaveUseCase =
            scope.get(PlaybackHistorySaveUseCase::class, qualifier = null, parameters = null)
        val contentPointerUpdateUseCase: ContentPointerUpdateUseCase =
            scope.get(ContentPointerUpdateUseCase::class, qualifier = null, parameters = null)
        val lessonChangesUseCase: LessonChangesUseCase = scope.get(LessonChangesUseCase::class,
            qualifier = null, parameters = null)
        val shelfLayout: ShelfLayout = scope.get(ShelfLayout::class, qualifier = null, parameters = null)
        // GetCourseByIdUseCase is also requested by branches 13 and 16, so all three consumers get
        // whatever the scope provides for that type.
        val getCourseByIdUseCase: GetCourseByIdUseCase = scope.get(GetCourseByIdUseCase::class,
            qualifier = null, parameters = null)
        val downloadPolicy: DownloadPolicy = scope.get(DownloadPolicy::class, qualifier = null,
            parameters = null)
        val downloadLimits: DownloadLimits = scope.get(DownloadLimits::class, qualifier = null,
            parameters = null)
        val introCompletionUseCase: IntroCompletionUseCase = scope.get(IntroCompletionUseCase::class,
            qualifier = null, parameters = null)
        val userProgressSyncUseCase: UserProgressSyncUseCase =
            scope.get(UserProgressSyncUseCase::class, qualifier = null, parameters = null)
        val shelfSort: ShelfSort = scope.get(ShelfSort::class, qualifier = null, parameters = null)
        val cylaRixObserver: CylaRixObserver = scope.get(CylaRixObserver::class,
            qualifier = null, parameters = null)
        val observeCoursesUseCase: ObserveCoursesUseCase = scope.get(ObserveCoursesUseCase::class,
            qualifier = null, parameters = null)
        // The same type is requested by branch 3 for PlayerSettingsViewModel.
        val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase =
            scope.get(IsAutoPlayEnabledUseCase::class, qualifier = null, parameters = null)
        val getIntroPackUseCase: GetIntroPackUseCase = scope.get(GetIntroPackUseCase::class,
            qualifier = null, parameters = null)
        val getIntroPackCoursesUseCase: GetIntroPackCoursesUseCase =
            scope.get(GetIntroPackCoursesUseCase::class, qualifier = null, parameters = null)
        val observeIntroPackDayUnlockUseCase: ObserveIntroPackDayUnlockUseCase =
            scope.get(ObserveIntroPackDayUnlockUseCase::class, qualifier = null, parameters = null)
        val playbackPositionUseCase: PlaybackPositionUseCase =
            scope.get(PlaybackPositionUseCase::class, qualifier = null, parameters = null)
        val contentRemovalUseCase: ContentRemovalUseCase = scope.get(ContentRemovalUseCase::class,
            qualifier = null, parameters = null)
        val updateAgendaItems: UpdateAgendaItems = scope.get(UpdateAgendaItems::class,
            qualifier = null, parameters = null)
        // AnalyticsManager is resolved directly here, not through any of the wrapper classes built
        // by branches 2, 5, 10 and 15.
        val analyticsManager: AnalyticsManager = scope.get(AnalyticsManager::class, qualifier = null,
            parameters = null)
        // FitnessDependencies is built by branch 25 and must be reachable from this scope.
        val fitnessDependencies: FitnessDependencies = scope.get(FitnessDependencies::class,
            qualifier = null, parameters = null)
        val clipboard: Clipboard = scope.get(Clipboard::class, qualifier = null, parameters = null)
        // SleepTimerManager is also requested by branches 3 and 6, so this handler and those view
        // models share an instance only if the type is defined as shared.
        val sleepTimerManager: SleepTimerManager = scope.get(SleepTimerManager::class,
            qualifier = null, parameters = null)
        val sleepTimerState: SleepTimerState = scope.get(SleepTimerState::class, qualifier = null,
            parameters = null)
        val sleep: Sleep = scope.get(Sleep::class, qualifier = null, parameters = null)
        val playerModeManager: PlayerModeManager = scope.get(PlayerModeManager::class,
            qualifier = null, parameters = null)
        val reminderPresenter: ReminderPresenter = scope.get(ReminderPresenter::class,
            qualifier = null, parameters = null)
        val contentReadThresholds: ContentReadThresholds = scope.get(ContentReadThresholds::class,
            qualifier = null, parameters = null)
        // ProgressThresholdPolicy is also passed to PlaybackEventHandler in branch 24.
        val progressThresholdPolicy: ProgressThresholdPolicy =
            scope.get(ProgressThresholdPolicy::class, qualifier = null, parameters = null)
        val playbackSettings: PlaybackSettings = scope.get(PlaybackSettings::class,
            qualifier = null, parameters = null)
        val player: Player = scope.get(Player::class, qualifier = null, parameters = null)
        val network: Network2 = scope.get(Network2::class, qualifier = null, parameters = null)
        // Resolved second to last but passed nineteenth to the constructor. Resolution order and
        // argument order differ here.
        val upNextItemMapper: UpNextItemMapper = scope.get(UpNextItemMapper::class,
            qualifier = null, parameters = null)
        // Resolved last but passed twenty-second to the constructor.
        val trackPlaybackStateMapper: TrackPlaybackStateMapper =
            scope.get(TrackPlaybackStateMapper::class, qualifier = null, parameters = null)
        // Arguments are positional. Because each local declares a distinct type, a value moved
        // into a slot of another type fails to compile rather than being wired in silently,
        // provided the constructor declares these same types. Keep the two mappers in their
        // nineteenth and twenty-second positions when editing the list.
        PlaybackStateHandler(observeContentUseCase, progressCompletionUseCase,
            saveContentProgressUseCase, playbackHistorySaveUseCase, contentPointerUpdateUseCase,
            lessonChangesUseCase, shelfLayout, getCourseByIdUseCase, downloadPolicy, downloadLimits,
            introCompletionUseCase, userProgressSyncUseCase, shelfSort, cylaRixObserver,
            observeCoursesUseCase, isAutoPlayEnabledUseCase, getIntroPackUseCase,
            getIntroPackCoursesUseCase, upNextItemMapper, observeIntroPackDayUnlockUseCase,
            playbackPositionUseCase, trackPlaybackStateMapper, contentRemovalUseCase,
            updateAgendaItems, analyticsManager, fitnessDependencies, clipboard, sleepTimerManager,
            sleepTimerState, sleep, playerModeManager, reminderPresenter, contentReadThresholds,
            progressThresholdPolicy, playbackSettings, player, network)
      }
      // Built for branch 20's CourseTagsExecutor. CourseRepository is also the first dependency of
      // the else branch, which handles index 29 and every other index not listed.
      28 -> CourseTagsUseCase(scope.get(CourseRepository::class, qualifier = null,
          parameters = null), scope.get(ThreadExecutor::class, qualifier = null,
          parameters = null), scope.get(SchedulerProvider::class, qualifier = null,
          parameters = null))
      else -> ObserveCourseStateUseCase(scope.get(CourseRepository::class, qualifier = null,
          parameters = null), scope.get(LocalSettingsRepository::class,
          qualifier = null, parameters = null), scope.get(ThreadExecutor::class,
          qualifier = null, parameters = null), scope.get(SchedulerProvider::class,
          qualifier = null, parameters = null))
    }
  }
}
