/*
 * Builds objects for a Koin-style dependency container. Each ModuleDefinition2 instance is made
 * with one index, and calling it with a Scope and a ParametersHolder returns the object that index
 * selects. Each branch resolves its collaborators from the scope by class, sometimes with a
 * qualifier, and passes them positionally to a constructor. Kotlin evaluates arguments left to
 * right, so nested objects are assembled in the order they are written. Many branches request
 * types that other branches here construct, such as formatters feeding mappers and mappers feeding
 * view models, so those types need bindings first. Five branches also read caller-supplied values:
 * a meditation type, a trigger type, or an id paired with a navigation source.
 */
package app.di5

import app.android.context.ComposeHelpers
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.audiosettings.AudioPreferencesStore
import app.meditation.settings.IntervalOptionMapper
import app.auth2.ObserveLoginStateUseCase
import app.settings6.BackgroundAudioUseCase
import app.backgroundaudio.GetAudioTrackUseCase
import app.backgroundaudio.GetBackgroundAudioNameUseCase
import app.backgroundaudio.ObserveAudioTrackUseCase
import backgroundaudio2.BackgroundAudioCategoryMapper
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.playback.PlaylistBookmarkEffects
import app.cache4.CacheFolder
import app.content.mapper.ContentItemMapper
import app.content9.CourseContentSource
import app.content9.IxriDorContentSource
import app.content9.LocalCourseContentSource
import app.content9.MeditationSelector
import app.content9.SelfTimerContentSource
import app.contentsource.TimerContentSource
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseOrDetailsUseCase
import app.course.usecase.GetCourseWithDetailsUseCase
import app.course.usecase.GetCourseWithProgressUseCase
import app.meditation.usecase.LoadAllCoursesUseCase
import app.functions4.CourseRepository
import app.coursesettings.GetCourseSettingsUseCase
import app.coursesettings.GetIxriDorSettingsUseCase
import app.coursesettings.SaveCourseSettingsUseCase
import app.coursesettings.UpdateIxriDorSettingsUseCase
import app.course.usecases.ObserveCourseUseCase
import app.course5.CourseTypeMapper
import app.course.download.LibraryIndex
import app.course.download.ObserveElveLixUseCase
import app.course.download.ObserveUserCoursesUseCase
import app.deeplink.GarraFenPlaybackController
import app.screenshot.DeviceInfo
import app.screenshot.ScreenshotRequest
import dialogs.DialogNavigator
import app.markers4.AudioDownloadRepository
import app.paywall.CountdownSettingsEffects
import meditation.viewmodel.EventProcessorViewModel
import app.threading.ThreadExecutor
import app.home.state.ObserveExtendedElveLixUseCase
import app.fitness.FitnessUseCase
import listeninghistory.GetListeningHistoryDataUseCase
import listeninghistory.ListeningHistoryEventHandler
import listeninghistory.ListeningHistoryMapper
import app.history.MappingPlaylistUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.caldelix.CaldeLixRepository
import app.dispatch5.SearchIndex
import app.notification.local.LocalNotificationManager
import login.CombinedLoginStatusUseCase
import login.LoginMapUseCase
import app.mapping6.ContentViewMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mappers.IntervalFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.ReminderMapper
import sleeptimer.SleepTimerOptionMapper
import app.mapping6.TrackPlaybackMapper
import app.settings6.MaxMinutesProvider
import app.meditation.settings.TalvoVioViewMapper
import app.talvovio.TalvoVioViewModel
import app.meditation.settings.SettingsMarker
import app.mapping6.SettingsSummaryFormatter
import app.meditation.settings.SettingsViewItemMapper
import app.meditation.settings.SleepTimerViewMapper
import app.navigation5.CompositeGlobalNavigator
import app.network.NetworkManager
import app.notifications2.CombinedSettingsObserver
import app.notifications2.RemoteNotificationObserver
import app.notifications2.RemoteNotificationSettingsObserver
import app.notifications2.RemoteNotificationUseCase
import app.notifications2.SetRemoteEnabledUseCase
import app.notifications2.ToggleRemoteNotificationsUseCase
import playback.mapper2.PlaybackStateMapper
import app.course.details.PlayerModeManager
import app.player2.GetMomentUseCase
import app.player.effects.PlayerStartReducer
import app.player.state.PlaybackStateHolder
import app.playlist.AudioDownloadUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.profile4.ObservePlaylistMapUseCase
import app.profile4.UpdatePlaylistUseCase
import app.playlist.PlaylistModelMapper
import app.usecase2.UserPreferenceChangeUseCase
import app.cysavia.CustomizablePromptUseCase
import app.qualifiers.Qualifiers
import app.coroutines.action.EventReducer
import app.reflection.playlist.ReflectionPlaylistUseCase
import app.reflection.playlist.ReflectionScreenStateUseCase
import app.reflection2.ReflectionsLoadUseCase
import app.meditation.reminders.ReminderEventProcessor
import app.meditation.reminders.ReminderProcessorHolder
import app.maintenance.FetchRemoteSettings
import app.maintenance.ObserveMaintenance
import app.maintenance.RefreshRemoteSettings
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.selftimer.GetSelfTimerSoundsUseCase
import app.selftimer.ObserveSelfTimerUseCase
import app.selftimer.SaveSelfTimerUseCase
import meditation.settings.analytics.TalvoVioEventLogger
import app.player.effects.PlayerSettingsStore
import app.settingsstore.SettingsStateReducer
import app.timer.view.TalvoVioMapper
import app.mapping6.SleepRepository
import app.sleep.CancelSleepTimerUseCase
import app.sleep.EvictSleepTimerUseCase
import app.sleep.IxriDorUseCase
import app.sleep.ObserveSleepTimerUseCase
import timer.ObserveTimerSettingsUseCase
import timer.SaveTimerSettingsUseCase
import app.runtime.actions.SnackBarController
import app.timer.PlayerTimerSettingsMapper
import sleeptimer.SleepTimerManager
import ixridor.flow.MeditationTimerUseCase
import app.timerpresets.TimerPresetMapper
import app.timersettings.ObserveTimerPresetsUseCase
import app.timersettings.TimerSettingsRepository
import app.quatatix.QuataTixMapper
import app.quatatix.QuataTixStore
import app.cylarix.ObserveCylaRixUseCase
import app.update.UpdateManager
import app.user.UserRepository
import app.usersettings.UserSettingsRepository
import app.support.FetchUserStatusUseCase
import app.agenda.UpdateUserType
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * The index is fixed at construction and picks the branch on every invoke, so one instance always
 * produces the same kind of object. Implementing Function2<Scope, ParametersHolder, Any> gives it
 * the shape of a Koin definition, which is a Scope receiver plus injection parameters. That lets
 * this single class stand behind many definitions that differ only by index.
 */
class ModuleDefinition2(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The KClass casts below are unchecked generic casts. Suppressing the warning adds no runtime
     * check of its own. The explicit casts on each resolved value, and the constructor parameter
     * types, are what fix the types each branch works with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indexes 0 through 28 each have their own branch. Any other value, including negatives
        // and anything from 29 up, falls to the else branch and builds a TimerContentSource, so an
        // out-of-range index never throws here. Every branch upcasts its result to Any, so the
        // caller has to cast back to the type it expects.
        return when (index) {
            // Case 0 reads no caller parameters. Both mappers come from the scope, and passing
            // null for parameters forwards no injection values to their definitions. Case 4 later
            // requests this same MappingPlaylistUseCase class by its concrete type.
            0 -> MappingPlaylistUseCase(
                scope.get(
                    clazz = PlayableViewItemMapper::class as KClass<PlayableViewItemMapper>,
                    parameters = null
                ) as PlayableViewItemMapper,
                scope.get(
                    clazz = ContentViewMapper::class as KClass<ContentViewMapper>,
                    parameters = null
                ) as ContentViewMapper
            ) as Any

            // Case 1 takes no dependencies. It never touches the scope or the parameters, so it
            // cannot fail on a missing binding.
            1 -> PlaylistModelMapper() as Any
            // Case 2 combines CourseRepository with the ThreadExecutor and SchedulerProvider pair.
            // That same pair also appears in cases 3, 4, 22 and 24, so a missing binding for
            // either one breaks all of those branches at once.
            2 -> UpdatePlaylistUseCase(
                scope.get(
                    clazz = CourseRepository::class as KClass<CourseRepository>,
                    parameters = null
                ) as CourseRepository,
                scope.get(
                    clazz = ThreadExecutor::class as KClass<ThreadExecutor>,
                    parameters = null
                ) as ThreadExecutor,
                scope.get(
                    clazz = SchedulerProvider::class as KClass<SchedulerProvider>,
                    parameters = null
                ) as SchedulerProvider
            ) as Any

            // Case 3 is shaped like case 2 but built around AudioDownloadRepository. Arguments
            // resolve left to right, so if the repository has no binding, the executor and
            // scheduler are never requested and the error names the repository.
            3 -> AudioDownloadUseCase(
                scope.get(
                    clazz = AudioDownloadRepository::class as KClass<AudioDownloadRepository>,
                    parameters = null
                ) as AudioDownloadRepository,
                scope.get(
                    clazz = ThreadExecutor::class as KClass<ThreadExecutor>,
                    parameters = null
                ) as ThreadExecutor,
                scope.get(
                    clazz = SchedulerProvider::class as KClass<SchedulerProvider>,
                    parameters = null
                ) as SchedulerProvider
            ) as Any

            // Case 4 takes the UpdatePlaylistUseCase and MappingPlaylistUseCase classes that cases
            // 2 and 0 construct, plus a mapper, SleepRepository and the executor/scheduler pair.
            // Case 5 in turn resolves the class built here. The MappingPlaylistUseCase lookup
            // carries no explicit cast; its value goes straight to the matching constructor
            // parameter.
            4 -> GetListeningHistoryDataUseCase(
                scope.get(
                    clazz = UpdatePlaylistUseCase::class as KClass<UpdatePlaylistUseCase>,
                    parameters = null
                ) as UpdatePlaylistUseCase,
                scope.get(
                    clazz = ListeningHistoryMapper::class as KClass<ListeningHistoryMapper>,
                    parameters = null
                ) as ListeningHistoryMapper,
                // bound as a mapper under its concrete class
                scope.get(
                    clazz = MappingPlaylistUseCase::class as KClass<MappingPlaylistUseCase>,
                    parameters = null
                ),
                scope.get(
                    clazz = SleepRepository::class as KClass<SleepRepository>,
                    parameters = null
                ) as SleepRepository,
                scope.get(
                    clazz = ThreadExecutor::class as KClass<ThreadExecutor>,
                    parameters = null
                ) as ThreadExecutor,
                scope.get(
                    clazz = SchedulerProvider::class as KClass<SchedulerProvider>,
                    parameters = null
                ) as SchedulerProvider
            ) as Any

            // Case 5 resolves GetListeningHistoryDataUseCase twice. One lookup is wrapped in a
            // fresh CountdownSettingsEffects and the other is passed directly as the second
            // argument. Whether both lookups yield one object or two depends on how that class is
            // bound in the container, not on anything in this branch.
            5 -> ListeningHistoryEventHandler(
                CountdownSettingsEffects(
                    scope.get(
                        clazz = GetListeningHistoryDataUseCase::class as KClass<GetListeningHistoryDataUseCase>,
                        parameters = null
                    ) as GetListeningHistoryDataUseCase
                ),
                scope.get(
                    clazz = GetListeningHistoryDataUseCase::class as KClass<GetListeningHistoryDataUseCase>,
                    parameters = null
                ) as GetListeningHistoryDataUseCase
            ) as Any

            // Case 6 performs no scope lookups. An EventReducer is created inline with the literal
            // 13 each time this branch runs, so every resolution of this definition gets its own
            // reducer, wrapped by a new EventProcessorViewModel.
            6 -> EventProcessorViewModel(
                EventReducer(13)
            ) as Any

            // Case 7 gathers six collaborators from the scope: PlayerModeManager, the
            // course-or-details and course-observe use cases, SleepTimerManager, the playlist-map
            // observer and QuataTixMapper. It reads nothing from the parameters, so it resolves
            // with an empty parameter holder.
            7 -> QuataTixStore(
                scope.get(
                    clazz = PlayerModeManager::class as KClass<PlayerModeManager>,
                    parameters = null
                ) as PlayerModeManager,
                scope.get(
                    clazz = GetCourseOrDetailsUseCase::class as KClass<GetCourseOrDetailsUseCase>,
                    parameters = null
                ) as GetCourseOrDetailsUseCase,
                scope.get(
                    clazz = SleepTimerManager::class as KClass<SleepTimerManager>,
                    parameters = null
                ) as SleepTimerManager,
                scope.get(
                    clazz = ObserveCourseUseCase::class as KClass<ObserveCourseUseCase>,
                    parameters = null
                ) as ObserveCourseUseCase,
                scope.get(
                    clazz = ObservePlaylistMapUseCase::class as KClass<ObservePlaylistMapUseCase>,
                    parameters = null
                ) as ObservePlaylistMapUseCase,
                scope.get(
                    clazz = QuataTixMapper::class as KClass<QuataTixMapper>,
                    parameters = null
                ) as QuataTixMapper
            ) as Any

            // Case 8 needs fourteen scope bindings and then the value from
            // ComposeHelpers.getContext(scope). That call is evaluated last, only after every
            // lookup above it succeeds. AnalyticsManager, SnackBarController, DialogNavigator and
            // ResourceReader, used here, are also requested by other branches in this class, so
            // changing their bindings affects more than this object.
            8 -> LocalNotificationManager(
                scope.get(
                    clazz = CombinedSettingsObserver::class as KClass<CombinedSettingsObserver>,
                    parameters = null
                ) as CombinedSettingsObserver,
                scope.get(
                    clazz = RemoteNotificationSettingsObserver::class as KClass<RemoteNotificationSettingsObserver>,
                    parameters = null
                ) as RemoteNotificationSettingsObserver,
                scope.get(
                    clazz = SetRemoteEnabledUseCase::class as KClass<SetRemoteEnabledUseCase>,
                    parameters = null
                ) as SetRemoteEnabledUseCase,
                scope.get(
                    clazz = ObserveMaintenance::class as KClass<ObserveMaintenance>,
                    parameters = null
                ) as ObserveMaintenance,
                scope.get(
                    clazz = RemoteNotificationUseCase::class as KClass<RemoteNotificationUseCase>,
                    parameters = null
                ) as RemoteNotificationUseCase,
                scope.get(
                    clazz = RemoteNotificationObserver::class as KClass<RemoteNotificationObserver>,
                    parameters = null
                ) as RemoteNotificationObserver,
                scope.get(
                    clazz = ToggleRemoteNotificationsUseCase::class as KClass<ToggleRemoteNotificationsUseCase>,
                    parameters = null
                ) as ToggleRemoteNotificationsUseCase,
                scope.get(
                    clazz = LoginMapUseCase::class as KClass<LoginMapUseCase>,
                    parameters = null
                ) as LoginMapUseCase,
                scope.get(
                    clazz = CombinedLoginStatusUseCase::class as KClass<CombinedLoginStatusUseCase>,
                    parameters = null
                ) as CombinedLoginStatusUseCase,
                scope.get(
                    clazz = ObserveLoginStateUseCase::class as KClass<ObserveLoginStateUseCase>,
                    parameters = null
                ) as ObserveLoginStateUseCase,
                scope.get(
                    clazz = AnalyticsManager::class as KClass<AnalyticsManager>,
                    parameters = null
                ) as AnalyticsManager,
                scope.get(
                    clazz = SnackBarController::class as KClass<SnackBarController>,
                    parameters = null
                ) as SnackBarController,
                scope.get(
                    clazz = DialogNavigator::class as KClass<DialogNavigator>,
                    parameters = null
                ) as DialogNavigator,
                scope.get(
                    clazz = ResourceReader::class as KClass<ResourceReader>,
                    parameters = null
                ) as ResourceReader,
                ComposeHelpers.getContext(scope)
            ) as Any

            // Case 9 follows the same pattern as case 8, with four scope lookups and the
            // ComposeHelpers context last. FetchRemoteSettings is resolved before
            // RefreshRemoteSettings, FetchUserStatusUseCase and DialogNavigator, matching the
            // constructor's argument order.
            9 -> UpdateManager(
                scope.get(
                    clazz = FetchRemoteSettings::class as KClass<FetchRemoteSettings>,
                    parameters = null
                ) as FetchRemoteSettings,
                scope.get(
                    clazz = RefreshRemoteSettings::class as KClass<RefreshRemoteSettings>,
                    parameters = null
                ) as RefreshRemoteSettings,
                scope.get(
                    clazz = FetchUserStatusUseCase::class as KClass<FetchUserStatusUseCase>,
                    parameters = null
                ) as FetchUserStatusUseCase,
                scope.get(
                    clazz = DialogNavigator::class as KClass<DialogNavigator>,
                    parameters = null
                ) as DialogNavigator,
                ComposeHelpers.getContext(scope)
            ) as Any

            // Case 10 has the longest single argument list in this class, twenty-eight positional
            // lookups. None of them use a qualifier or caller parameters, so the controller can be
            // built from the scope alone. A missing binding anywhere in the list stops
            // construction, and no earlier-resolved values are handed to anything.
            10 -> GarraFenPlaybackController(
                scope.get(
                    clazz = GetCourseByIdUseCase::class as KClass<GetCourseByIdUseCase>,
                    parameters = null
                ) as GetCourseByIdUseCase,
                scope.get(
                    clazz = GetCourseWithProgressUseCase::class as KClass<GetCourseWithProgressUseCase>,
                    parameters = null
                ) as GetCourseWithProgressUseCase,
                scope.get(
                    clazz = PlayerStartReducer::class as KClass<PlayerStartReducer>,
                    parameters = null
                ) as PlayerStartReducer,
                scope.get(
                    clazz = ObserveElveLixUseCase::class as KClass<ObserveElveLixUseCase>,
                    parameters = null
                ) as ObserveElveLixUseCase,
                scope.get(
                    clazz = ObserveUserCoursesUseCase::class as KClass<ObserveUserCoursesUseCase>,
                    parameters = null
                ) as ObserveUserCoursesUseCase,
                scope.get(
                    clazz = UserPreferenceChangeUseCase::class as KClass<UserPreferenceChangeUseCase>,
                    parameters = null
                ) as UserPreferenceChangeUseCase,
                scope.get(
                    clazz = GetCourseWithDetailsUseCase::class as KClass<GetCourseWithDetailsUseCase>,
                    parameters = null
                ) as GetCourseWithDetailsUseCase,
                scope.get(
                    clazz = GetMomentUseCase::class as KClass<GetMomentUseCase>,
                    parameters = null
                ) as GetMomentUseCase,
                scope.get(
                    clazz = ObserveExtendedElveLixUseCase::class as KClass<ObserveExtendedElveLixUseCase>,
                    parameters = null
                ) as ObserveExtendedElveLixUseCase,
                scope.get(
                    clazz = CustomizablePromptUseCase::class as KClass<CustomizablePromptUseCase>,
                    parameters = null
                ) as CustomizablePromptUseCase,
                scope.get(
                    clazz = CourseTypeMapper::class as KClass<CourseTypeMapper>,
                    parameters = null
                ) as CourseTypeMapper,
                scope.get(
                    clazz = SearchIndex::class as KClass<SearchIndex>,
                    parameters = null
                ) as SearchIndex,
                scope.get(
                    clazz = SleepRepository::class as KClass<SleepRepository>,
                    parameters = null
                ) as SleepRepository,
                scope.get(
                    clazz = BuildExtendedCaldeLixMeditationUseCase::class as KClass<BuildExtendedCaldeLixMeditationUseCase>,
                    parameters = null
                ) as BuildExtendedCaldeLixMeditationUseCase,
                scope.get(
                    clazz = TrackPlaybackMapper::class as KClass<TrackPlaybackMapper>,
                    parameters = null
                ) as TrackPlaybackMapper,
                scope.get(
                    clazz = CoursePlaybackMapper::class as KClass<CoursePlaybackMapper>,
                    parameters = null
                ) as CoursePlaybackMapper,
                scope.get(
                    clazz = CourseViewModelMapper::class as KClass<CourseViewModelMapper>,
                    parameters = null
                ) as CourseViewModelMapper,
                scope.get(
                    clazz = ContentItemMapper::class as KClass<ContentItemMapper>,
                    parameters = null
                ) as ContentItemMapper,
                scope.get(
                    clazz = NetworkManager::class as KClass<NetworkManager>,
                    parameters = null
                ) as NetworkManager,
                scope.get(
                    clazz = PlayerModeManager::class as KClass<PlayerModeManager>,
                    parameters = null
                ) as PlayerModeManager,
                scope.get(
                    clazz = ReflectionsLoadUseCase::class as KClass<ReflectionsLoadUseCase>,
                    parameters = null
                ) as ReflectionsLoadUseCase,
                scope.get(
                    clazz = ReflectionPlaylistUseCase::class as KClass<ReflectionPlaylistUseCase>,
                    parameters = null
                ) as ReflectionPlaylistUseCase,
                scope.get(
                    clazz = ReflectionScreenStateUseCase::class as KClass<ReflectionScreenStateUseCase>,
                    parameters = null
                ) as ReflectionScreenStateUseCase,
                scope.get(
                    clazz = ContentViewMapper::class as KClass<ContentViewMapper>,
                    parameters = null
                ) as ContentViewMapper,
                scope.get(
                    clazz = PlaybackStateMapper::class as KClass<PlaybackStateMapper>,
                    parameters = null
                ) as PlaybackStateMapper,
                scope.get(
                    clazz = LibraryIndex::class as KClass<LibraryIndex>,
                    parameters = null
                ) as LibraryIndex,
                scope.get(
                    clazz = CompositeGlobalNavigator::class as KClass<CompositeGlobalNavigator>,
                    parameters = null
                ) as CompositeGlobalNavigator,
                scope.get(
                    clazz = DialogNavigator::class as KClass<DialogNavigator>,
                    parameters = null
                ) as DialogNavigator
            ) as Any

            // Case 11 reads nothing from the scope or the parameters. The request is built only
            // from the folder name of the CacheFolder.Screenshot entry.
            11 -> ScreenshotRequest(
                CacheFolder.Screenshot.folderName
            ) as Any

            // Case 12 wraps ResourceReader. Case 13 resolves the ReminderMapper built here, so
            // this binding must exist before the reminder holder can be created.
            12 -> ReminderMapper(
                scope.get(
                    clazz = ResourceReader::class as KClass<ResourceReader>,
                    parameters = null
                ) as ResourceReader
            ) as Any

            // Case 13 creates a ReminderEventProcessor inline from the resolved mapper and the
            // literal 0, then hands it to the holder. The processor itself is never looked up from
            // the scope, so each run of this branch makes a new processor, even if the mapper is
            // shared.
            13 -> ReminderProcessorHolder(
                ReminderEventProcessor(
                    scope.get(
                        clazz = ReminderMapper::class as KClass<ReminderMapper>,
                        parameters = null
                    ) as ReminderMapper,
                    0
                )
            ) as Any

            // Requires the caller to pass both a MeditationType and a
            // TalvoVioTriggerType as parameters. Missing either one fails before
            // anything else is resolved.
            14 -> {
                // The meditation type is read once and reused in four places. It is the qualifier
                // for two lookups, an argument to SettingsStateReducer, and an argument to the
                // second FitnessUseCase, so every part of one view model sees the same type.
                val type = params.get<MeditationType>()
                // The trigger type is passed to SettingsStateReducer, PlayerSettingsStore and
                // TalvoVioViewModel. It is read before any scope lookup, so a missing trigger type
                // fails without resolving anything from the container.
                val triggerType = params.get<TalvoVioTriggerType>()
                // selector and marker are bound per meditation type
                val selector = scope.get(
                    clazz = MeditationSelector::class as KClass<MeditationSelector>,
                    qualifier = Qualifiers.forType(type),
                    parameters = null
                ) as MeditationSelector
                // Because selector and settingsMarker are locals, every object in this graph that
                // takes them gets the very same instance, even if their definitions would create a
                // new one per lookup. The selector reaches five constructors and the marker three.
                // All other dependencies are looked up again at each use, so whether those are
                // shared depends on their own bindings.
                val settingsMarker = scope.get(
                    clazz = SettingsMarker::class as KClass<SettingsMarker>,
                    qualifier = Qualifiers.forType(type),
                    parameters = null
                ) as SettingsMarker
                // The view model is assembled inside-out. SettingsStateReducer, two FitnessUseCase
                // instances and PlaylistBookmarkEffects are built first as arguments of
                // PlayerSettingsStore, which then becomes the first argument of TalvoVioViewModel.
                // The two FitnessUseCase calls have different parameter lists. One starts with
                // IxriDorUseCase and the selector, the other with the meditation type and
                // MaxMinutesProvider. SettingsViewItemMapper, PlayerModeManager, SleepTimerManager
                // and PlayerTimerSettingsMapper are each requested three times across these
                // layers.
                TalvoVioViewModel(
                    PlayerSettingsStore(
                        SettingsStateReducer(
                            scope.get(
                                clazz = BackgroundAudioUseCase::class as KClass<BackgroundAudioUseCase>,
                                parameters = null
                            ) as BackgroundAudioUseCase,
                            scope.get(
                                clazz = BackgroundAudioPreferencesMapper::class as KClass<BackgroundAudioPreferencesMapper>,
                                parameters = null
                            ) as BackgroundAudioPreferencesMapper,
                            selector,
                            scope.get(
                                clazz = PlayerModeManager::class as KClass<PlayerModeManager>,
                                parameters = null
                            ) as PlayerModeManager,
                            scope.get(
                                clazz = SleepTimerManager::class as KClass<SleepTimerManager>,
                                parameters = null
                            ) as SleepTimerManager,
                            scope.get(
                                clazz = AudioPreferencesStore::class as KClass<AudioPreferencesStore>,
                                parameters = null
                            ) as AudioPreferencesStore,
                            scope.get(
                                clazz = PlayerTimerSettingsMapper::class as KClass<PlayerTimerSettingsMapper>,
                                parameters = null
                            ),
                            scope.get(
                                clazz = DeviceInfo::class as KClass<DeviceInfo>,
                                parameters = null
                            ) as DeviceInfo,
                            settingsMarker,
                            scope.get(
                                clazz = UpdateUserType::class as KClass<UpdateUserType>,
                                parameters = null
                            ) as UpdateUserType,
                            type,
                            triggerType
                        ),
                        FitnessUseCase(
                            scope.get(
                                clazz = IxriDorUseCase::class as KClass<IxriDorUseCase>,
                                parameters = null
                            ) as IxriDorUseCase,
                            selector,
                            scope.get(
                                clazz = SettingsViewItemMapper::class as KClass<SettingsViewItemMapper>,
                                parameters = null
                            ) as SettingsViewItemMapper,
                            scope.get(
                                clazz = NetworkManager::class as KClass<NetworkManager>,
                                parameters = null
                            ) as NetworkManager
                        ),
                        FitnessUseCase(
                            type,
                            scope.get(
                                clazz = MaxMinutesProvider::class as KClass<MaxMinutesProvider>,
                                parameters = null
                            ) as MaxMinutesProvider,
                            scope.get(
                                clazz = SnackBarController::class as KClass<SnackBarController>,
                                parameters = null
                            ) as SnackBarController,
                            scope.get(
                                clazz = SettingsViewItemMapper::class as KClass<SettingsViewItemMapper>,
                                parameters = null
                            ) as SettingsViewItemMapper
                        ),
                        PlaylistBookmarkEffects(
                            scope.get(
                                clazz = SettingsViewItemMapper::class as KClass<SettingsViewItemMapper>,
                                parameters = null
                            ) as SettingsViewItemMapper,
                            selector
                        ),
                        scope.get(
                            clazz = BackgroundAudioUseCase::class as KClass<BackgroundAudioUseCase>,
                            parameters = null
                        ) as BackgroundAudioUseCase,
                        scope.get(
                            clazz = AudioPreferencesStore::class as KClass<AudioPreferencesStore>,
                            parameters = null
                        ) as AudioPreferencesStore,
                        selector,
                        scope.get(
                            clazz = PlayerTimerSettingsMapper::class as KClass<PlayerTimerSettingsMapper>,
                            parameters = null
                        ),
                        scope.get(
                            clazz = SleepTimerManager::class as KClass<SleepTimerManager>,
                            parameters = null
                        ) as SleepTimerManager,
                        scope.get(
                            clazz = CancelSleepTimerUseCase::class as KClass<CancelSleepTimerUseCase>,
                            parameters = null
                        ) as CancelSleepTimerUseCase,
                        scope.get(
                            clazz = PlayerModeManager::class as KClass<PlayerModeManager>,
                            parameters = null
                        ) as PlayerModeManager,
                        scope.get(
                            clazz = DeviceInfo::class as KClass<DeviceInfo>,
                            parameters = null
                        ) as DeviceInfo,
                        settingsMarker,
                        triggerType
                    ),
                    selector,
                    scope.get(
                        clazz = GetBackgroundAudio::class as KClass<GetBackgroundAudio>,
                        parameters = null
                    ) as GetBackgroundAudio,
                    scope.get(
                        clazz = BackgroundAudioCategoryMapper::class as KClass<BackgroundAudioCategoryMapper>,
                        parameters = null
                    ) as BackgroundAudioCategoryMapper,
                    scope.get(
                        clazz = IsAutoPlayEnabledUseCase::class as KClass<IsAutoPlayEnabledUseCase>,
                        parameters = null
                    ) as IsAutoPlayEnabledUseCase,
                    scope.get(
                        clazz = ObserveCylaRixUseCase::class as KClass<ObserveCylaRixUseCase>,
                        parameters = null
                    ) as ObserveCylaRixUseCase,
                    scope.get(
                        clazz = SleepTimerManager::class as KClass<SleepTimerManager>,
                        parameters = null
                    ) as SleepTimerManager,
                    scope.get(
                        clazz = ObserveSleepTimerUseCase::class as KClass<ObserveSleepTimerUseCase>,
                        parameters = null
                    ) as ObserveSleepTimerUseCase,
                    scope.get(
                        clazz = EvictSleepTimerUseCase::class as KClass<EvictSleepTimerUseCase>,
                        parameters = null
                    ) as EvictSleepTimerUseCase,
                    scope.get(
                        clazz = PlayerTimerSettingsMapper::class as KClass<PlayerTimerSettingsMapper>,
                        parameters = null
                    ),
                    scope.get(
                        clazz = ObservePlaylistCoursesUseCase::class as KClass<ObservePlaylistCoursesUseCase>,
                        parameters = null
                    ) as ObservePlaylistCoursesUseCase,
                    scope.get(
                        clazz = LoadAllCoursesUseCase::class as KClass<LoadAllCoursesUseCase>,
                        parameters = null
                    ) as LoadAllCoursesUseCase,
                    scope.get(
                        clazz = PlayerModeManager::class as KClass<PlayerModeManager>,
                        parameters = null
                    ) as PlayerModeManager,
                    scope.get(
                        clazz = NetworkManager::class as KClass<NetworkManager>,
                        parameters = null
                    ) as NetworkManager,
                    scope.get(
                        clazz = SleepTimerViewMapper::class as KClass<SleepTimerViewMapper>,
                        parameters = null
                    ) as SleepTimerViewMapper,
                    settingsMarker,
                    triggerType,
                    scope.get(
                        clazz = PlaybackStateHolder::class as KClass<PlaybackStateHolder>,
                        parameters = null
                    ) as PlaybackStateHolder
                ) as Any
            }

            // Case 15 needs only ResourceReader. Case 16 requests the DurationFormatter built
            // here.
            15 -> DurationFormatter(
                scope.get(
                    clazz = ResourceReader::class as KClass<ResourceReader>,
                    parameters = null
                ) as ResourceReader
            ) as Any

            // Case 16 depends on the DurationFormatter type from case 15 and on IntervalFormatter,
            // and cases 18 and 19 both request the formatter built here. That places it in the
            // middle of a chain: ResourceReader feeds formatters, which feed the settings mappers
            // that case 14 finally consumes.
            16 -> SettingsSummaryFormatter(
                scope.get(
                    clazz = ResourceReader::class as KClass<ResourceReader>,
                    parameters = null
                ) as ResourceReader,
                scope.get(
                    clazz = GetBackgroundAudioNameUseCase::class as KClass<GetBackgroundAudioNameUseCase>,
                    parameters = null
                ) as GetBackgroundAudioNameUseCase,
                scope.get(
                    clazz = DurationFormatter::class as KClass<DurationFormatter>,
                    parameters = null
                ) as DurationFormatter,
                scope.get(
                    clazz = IntervalFormatter::class as KClass<IntervalFormatter>,
                    parameters = null
                ) as IntervalFormatter
            ) as Any

            // Case 17 has no dependencies. Cases 14 and 18 request this class without an explicit
            // cast, passing the result directly to constructor parameters.
            17 -> PlayerTimerSettingsMapper() as Any

            // Case 18 mixes uncast lookups (SleepTimerOptionMapper, IntervalOptionMapper,
            // PlayerTimerSettingsMapper) with cast ones. Both kinds go straight into the
            // constructor in written order. Case 14 requests the SleepTimerViewMapper built here
            // as one of TalvoVioViewModel's arguments.
            18 -> SleepTimerViewMapper(
                scope.get(
                    clazz = SleepTimerOptionMapper::class as KClass<SleepTimerOptionMapper>,
                    parameters = null
                ),
                scope.get(
                    clazz = CourseViewModelMapper::class as KClass<CourseViewModelMapper>,
                    parameters = null
                ) as CourseViewModelMapper,
                scope.get(
                    clazz = AudioPreferencesStore::class as KClass<AudioPreferencesStore>,
                    parameters = null
                ) as AudioPreferencesStore,
                scope.get(
                    clazz = SettingsSummaryFormatter::class as KClass<SettingsSummaryFormatter>,
                    parameters = null
                ) as SettingsSummaryFormatter,
                scope.get(
                    clazz = IntervalOptionMapper::class as KClass<IntervalOptionMapper>,
                    parameters = null
                ),
                scope.get(
                    clazz = PlayerTimerSettingsMapper::class as KClass<PlayerTimerSettingsMapper>,
                    parameters = null
                )
            ) as Any

            // Case 19 shares SettingsSummaryFormatter and CourseViewModelMapper with case 18. Case
            // 14 requests the mapper built here three times, once for each of the two
            // FitnessUseCase instances and once for PlaylistBookmarkEffects.
            19 -> SettingsViewItemMapper(
                scope.get(
                    clazz = SettingsSummaryFormatter::class as KClass<SettingsSummaryFormatter>,
                    parameters = null
                ) as SettingsSummaryFormatter,
                scope.get(
                    clazz = CourseViewModelMapper::class as KClass<CourseViewModelMapper>,
                    parameters = null
                ) as CourseViewModelMapper
            ) as Any

            // Case 20 wraps TalvoVioViewMapper, the type that case 23 constructs. That binding
            // must exist for this branch to resolve.
            20 -> TalvoVioMapper(
                scope.get(
                    clazz = TalvoVioViewMapper::class as KClass<TalvoVioViewMapper>,
                    parameters = null
                ) as TalvoVioViewMapper
            ) as Any

            21 -> {
                // Only the meditation type is read here. Unlike case 14, no trigger type is
                // needed, so a caller that passes just a MeditationType can resolve this branch.
                val type = params.get<MeditationType>()
                // The type comes first, ahead of six scope lookups. These are the observe and save
                // timer-settings use cases, the get and update IxriDor-settings use cases,
                // AnalyticsManager and DeviceInfo. The lookups resolve in that order after the
                // type has been read.
                TalvoVioEventLogger(
                    type,
                    scope.get(
                        clazz = ObserveTimerSettingsUseCase::class as KClass<ObserveTimerSettingsUseCase>,
                        parameters = null
                    ) as ObserveTimerSettingsUseCase,
                    scope.get(
                        clazz = SaveTimerSettingsUseCase::class as KClass<SaveTimerSettingsUseCase>,
                        parameters = null
                    ) as SaveTimerSettingsUseCase,
                    scope.get(
                        clazz = GetIxriDorSettingsUseCase::class as KClass<GetIxriDorSettingsUseCase>,
                        parameters = null
                    ) as GetIxriDorSettingsUseCase,
                    scope.get(
                        clazz = UpdateIxriDorSettingsUseCase::class as KClass<UpdateIxriDorSettingsUseCase>,
                        parameters = null
                    ) as UpdateIxriDorSettingsUseCase,
                    scope.get(
                        clazz = AnalyticsManager::class as KClass<AnalyticsManager>,
                        parameters = null
                    ) as AnalyticsManager,
                    scope.get(
                        clazz = DeviceInfo::class as KClass<DeviceInfo>,
                        parameters = null
                    ) as DeviceInfo
                ) as Any
            }

            // Case 22 takes UserSettingsRepository with the shared executor/scheduler pair. Case
            // 14 passes the MaxMinutesProvider it resolves into its second FitnessUseCase.
            22 -> MaxMinutesProvider(
                scope.get(
                    clazz = UserSettingsRepository::class as KClass<UserSettingsRepository>,
                    parameters = null
                ) as UserSettingsRepository,
                scope.get(
                    clazz = ThreadExecutor::class as KClass<ThreadExecutor>,
                    parameters = null
                ) as ThreadExecutor,
                scope.get(
                    clazz = SchedulerProvider::class as KClass<SchedulerProvider>,
                    parameters = null
                ) as SchedulerProvider
            ) as Any

            // Case 23 needs only ResourceReader, yet its type is requested both by case 20 and by
            // the else branch. A missing ResourceReader binding therefore breaks all three.
            23 -> TalvoVioViewMapper(
                scope.get(
                    clazz = ResourceReader::class as KClass<ResourceReader>,
                    parameters = null
                ) as ResourceReader
            ) as Any

            // Case 24 builds the MeditationTimerUseCase that the else branch resolves. It combines
            // TimerSettingsRepository, UpdateUserType and UserRepository with the
            // executor/scheduler pair. UpdateUserType is also requested by SettingsStateReducer in
            // case 14.
            24 -> MeditationTimerUseCase(
                scope.get(
                    clazz = TimerSettingsRepository::class as KClass<TimerSettingsRepository>,
                    parameters = null
                ) as TimerSettingsRepository,
                scope.get(
                    clazz = UpdateUserType::class as KClass<UpdateUserType>,
                    parameters = null
                ) as UpdateUserType,
                scope.get(
                    clazz = UserRepository::class as KClass<UserRepository>,
                    parameters = null
                ) as UserRepository,
                scope.get(
                    clazz = ThreadExecutor::class as KClass<ThreadExecutor>,
                    parameters = null
                ) as ThreadExecutor,
                scope.get(
                    clazz = SchedulerProvider::class as KClass<SchedulerProvider>,
                    parameters = null
                ) as SchedulerProvider
            ) as Any

            25 -> {
                // Destructuring reads the parameters by position: the first must be the id String
                // and the second the NavigationSource. For example, parametersOf("course-1",
                // source) gives id "course-1". Passing the two in the other order fails on the
                // typed read, and passing fewer than two fails before any scope lookup runs.
                val (id: String, source: NavigationSource) = params
                // dependencies are resolved in this order before construction
                val getCourseSettings = scope.get(
                    clazz = GetCourseSettingsUseCase::class as KClass<GetCourseSettingsUseCase>,
                    parameters = null
                ) as GetCourseSettingsUseCase
                // Saving is resolved right after reading, and both are later passed as the third
                // and fourth constructor arguments, directly after the id and source.
                val saveCourseSettings = scope.get(
                    clazz = SaveCourseSettingsUseCase::class as KClass<SaveCourseSettingsUseCase>,
                    parameters = null
                ) as SaveCourseSettingsUseCase
                // GetCourseByIdUseCase is resolved third but passed seventh, after searchIndex and
                // caldeLixRepository. Resolution order and argument order differ here, and only
                // the argument order has to match the constructor.
                val getCourseById = scope.get(
                    clazz = GetCourseByIdUseCase::class as KClass<GetCourseByIdUseCase>,
                    parameters = null
                ) as GetCourseByIdUseCase
                // ObserveUserCoursesUseCase is resolved fourth and passed eighth, just before the
                // network manager.
                val observeUserCourses = scope.get(
                    clazz = ObserveUserCoursesUseCase::class as KClass<ObserveUserCoursesUseCase>,
                    parameters = null
                ) as ObserveUserCoursesUseCase
                // searchIndex and caldeLixRepository go in as the fifth and sixth arguments. This
                // matches case 28, where LocalCourseContentSource takes the same dependencies in
                // the same positions.
                val searchIndex = scope.get(
                    clazz = SearchIndex::class as KClass<SearchIndex>,
                    parameters = null
                ) as SearchIndex
                val caldeLixRepository = scope.get(
                    clazz = CaldeLixRepository::class as KClass<CaldeLixRepository>,
                    parameters = null
                ) as CaldeLixRepository
                // NetworkManager is resolved last, so a missing network binding surfaces only
                // after the six other lookups have run.
                val networkManager = scope.get(
                    clazz = NetworkManager::class as KClass<NetworkManager>,
                    parameters = null
                ) as NetworkManager
                // All dependencies are already held in locals, so no scope lookup happens inside
                // this constructor call. The arguments are id, source, the two settings use cases,
                // search index, repository, course-by-id, user courses, then network.
                CourseContentSource(
                    id,
                    source,
                    getCourseSettings,
                    saveCourseSettings,
                    searchIndex,
                    caldeLixRepository,
                    getCourseById,
                    observeUserCourses,
                    networkManager
                ) as Any
            }

            26 -> {
                // Same positional contract as case 25: the id String first, the NavigationSource
                // second.
                val (id: String, source: NavigationSource) = params
                // IxriDorContentSource takes the get and observe audio-track use cases instead of
                // course settings. It shares GetCourseByIdUseCase, SearchIndex and
                // CaldeLixRepository with cases 25 and 28. Here the lookups run inline, so
                // resolution order equals argument order.
                IxriDorContentSource(
                    id,
                    source,
                    scope.get(
                        clazz = GetAudioTrackUseCase::class as KClass<GetAudioTrackUseCase>,
                        parameters = null
                    ) as GetAudioTrackUseCase,
                    scope.get(
                        clazz = ObserveAudioTrackUseCase::class as KClass<ObserveAudioTrackUseCase>,
                        parameters = null
                    ) as ObserveAudioTrackUseCase,
                    scope.get(
                        clazz = GetCourseByIdUseCase::class as KClass<GetCourseByIdUseCase>,
                        parameters = null
                    ) as GetCourseByIdUseCase,
                    scope.get(
                        clazz = SearchIndex::class as KClass<SearchIndex>,
                        parameters = null
                    ) as SearchIndex,
                    scope.get(
                        clazz = CaldeLixRepository::class as KClass<CaldeLixRepository>,
                        parameters = null
                    ) as CaldeLixRepository
                ) as Any
            }

            // Case 27 reads no caller parameters, unlike its neighbours 25, 26 and 28.
            // IxriDorUseCase here is the same type that the first FitnessUseCase in case 14
            // requests.
            27 -> SelfTimerContentSource(
                scope.get(
                    clazz = ObserveSelfTimerUseCase::class as KClass<ObserveSelfTimerUseCase>,
                    parameters = null
                ) as ObserveSelfTimerUseCase,
                scope.get(
                    clazz = SaveSelfTimerUseCase::class as KClass<SaveSelfTimerUseCase>,
                    parameters = null
                ) as SaveSelfTimerUseCase,
                scope.get(
                    clazz = IxriDorUseCase::class as KClass<IxriDorUseCase>,
                    parameters = null
                ) as IxriDorUseCase,
                scope.get(
                    clazz = GetSelfTimerSoundsUseCase::class as KClass<GetSelfTimerSoundsUseCase>,
                    parameters = null
                ) as GetSelfTimerSoundsUseCase,
                scope.get(
                    clazz = TimerPresetMapper::class as KClass<TimerPresetMapper>,
                    parameters = null
                ) as TimerPresetMapper
            ) as Any

            28 -> {
                // Same id-then-source contract as cases 25 and 26; a missing or mistyped value
                // fails before any scope lookup.
                val (id: String, source: NavigationSource) = params
                // LocalCourseContentSource receives the same nine arguments in the same order as
                // CourseContentSource in case 25. Here they are resolved inline, so the scope is
                // queried in exactly argument order.
                LocalCourseContentSource(
                    id,
                    source,
                    scope.get(
                        clazz = GetCourseSettingsUseCase::class as KClass<GetCourseSettingsUseCase>,
                        parameters = null
                    ) as GetCourseSettingsUseCase,
                    scope.get(
                        clazz = SaveCourseSettingsUseCase::class as KClass<SaveCourseSettingsUseCase>,
                        parameters = null
                    ) as SaveCourseSettingsUseCase,
                    scope.get(
                        clazz = SearchIndex::class as KClass<SearchIndex>,
                        parameters = null
                    ) as SearchIndex,
                    scope.get(
                        clazz = CaldeLixRepository::class as KClass<CaldeLixRepository>,
                        parameters = null
                    ) as CaldeLixRepository,
                    scope.get(
                        clazz = GetCourseByIdUseCase::class as KClass<GetCourseByIdUseCase>,
                        parameters = null
                    ) as GetCourseByIdUseCase,
                    scope.get(
                        clazz = ObserveUserCoursesUseCase::class as KClass<ObserveUserCoursesUseCase>,
                        parameters = null
                    ) as ObserveUserCoursesUseCase,
                    scope.get(
                        clazz = NetworkManager::class as KClass<NetworkManager>,
                        parameters = null
                    ) as NetworkManager
                ) as Any
            }

            else -> TimerContentSource(
                scope.get(
                    clazz = TimerSettingsRepository::class as KClass<TimerSettingsRepository>,
                    parameters = null
                ) as TimerSettingsRepository,
                scope.get(
                    clazz = ObserveTimerPresetsUseCase::class as KClass<ObserveTimerPresetsUseCase>,
                    parameters = null
                ) as ObserveTimerPresetsUseCase,
                scope.get(
                    clazz = MeditationTimerUseCase::class as KClass<MeditationTimerUseCase>,
                    parameters = null
                ) as MeditationTimerUseCase,
                scope.get(
                    clazz = TalvoVioViewMapper::class as KClass<TalvoVioViewMapper>,
                    parameters = null
                ) as TalvoVioViewMapper
            ) as Any
        }
    }
}
