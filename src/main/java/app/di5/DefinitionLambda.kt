/*
 * Maps an integer fixed at construction to one of thirty object graphs, covering analytics,
 * sign-in, sleep-talk settings, sleep timers, bell playback, subscriptions and background use
 * cases. Each call to invoke reads the stored definitionId, picks one branch of a when expression
 * and calls that branch's constructor. Most collaborators come from calling scope2.b with the
 * wanted class and two nulls. Some helpers, such as reducers, processors and clients, are
 * constructed inline inside the branch instead. Only branch 19 reads parametersHolder, and it
 * throws when no MeditationType is supplied. Because definitionId is a val, one instance always
 * takes the same branch.
 */
package app.di5

import app.analytics.AnalyticsTracker
import app.auth3.SignInCredentialsHandler
import app.auth3.SignInReducer
import app.auth3.SignInViewModel
import app.backgroundaudio.GetBackgroundAudio
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.cache.download.DownloadSettingsRepository
import app.cache.trace.TraceCache
import app.clock.ElapsedTimeProvider
import app.config.AppConfigRepository
import app.content6.ReflectionRepository
import app.content9.MeditationSelector
import app.coroutines.action.EventReducer
import app.course.details.PlayerModeManager
import app.course.download.SmartDownloadCoursesUseCase
import course3.GetCourseListUseCase
import app.crash.CrashReporter
import app.di4.SubscriptionDetailsMapper
import app.di4.SubscriptionDetailsViewModel
import editprofile.UserViewItemMapper
import eldavia.settings.EldaViaEventProcessor
import app.threading.ThreadExecutor
import app.experiment2.AccountCreationExperimentUseCase
import app.faq.RefreshFaqsUseCase
import faq.repository.FaqRepository
import app.home.navigation.ResultHandler
import app.home.state.AppHostInjectablePrimitive
import app.lambdas3.UserProgressRepository
import app.login2.LoginConfigStore
import app.login2.LoginRequestUseCase
import app.login2.LoginWithIdTokenUseCase
import app.login2.LoginWithTokenUseCase
import app.maintenance.WaitForRemoteSettings
import app.mapping6.SettingsSummaryFormatter
import app.markers.Marker
import app.markers4.WidgetMarker
import app.markers4.WidgetStateRepository
import app.meditation.bell.BellViewModel
import app.meditation.bell.BellViewModelMapper
import app.meditation.bell2.MeditationBellLoader
import meditation.settings.analytics.AnalyticsHolder
import meditation.settings.analytics.BelneVioEventLogger
import app.navargs.ZenleLorSettingsEventProcessor
import app.navargs.ZenleLorSettingsMapper
import app.navargs.ZenleLorSettingsViewModel
import app.network.NetworkManager
import fenvitec.ExploreSessionsUseCase
import quavevia.ExperimentClient
import app.playback.PlaybackStatusUseCase
import app.player.VideoPlayer
import app.player.state.PlaybackStateHolder
import app.home.navigation.PushRegistrar
import searchfilter.ui.FeatureReducer
import app.reflection2.ReflectionPreferencesUseCase
import app.reflection2.UpdateReflectionUseCase
import app.remotesettings.mapping.RemoteSettingsRepository
import app.resources2.ResourceReader
import app.result.ResultRepository
import app.scheduling.SchedulerProvider
import app.screenshot.DeviceInfo
import app.settings6.BackgroundAudioUseCase
import app.sleep.AddSleepTimerOptionUseCase
import app.sleep.ClearBelneVioDismissUseCase
import app.sleep.GetSleepTalkCoursesUseCase
import app.sleep.GetSleepTalkStatusUseCase
import app.sleep.GetZenleLorSettingsUseCase
import app.sleep.ObserveSleepRepositoryUseCase
import app.sleep.ObserveZenleLorSettingsUseCase
import app.sleep.ObserveSleepTimerUseCase
import app.sleep.BelneVioBottomSheetDismissUseCase
import sleep.navigation.NavigateToSleepPlayerUseCase
import app.zenlelor.ZenleLorRepository
import app.zenlelor.edit.EditZenleLorViewModel
import app.zenlelor.edit.EditTeachersMapper
import app.pritetec.ZenleLorPlaylistUseCase
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper
import sleeptimer.settings.SleepTimerOptionDomainMapper
import sleeptimer.settings.SleepTimerSettingsMapper
import sleeptimer.settings.SleepTimerSettingsViewModel
import app.sleeptimer3.SleepTimerCountdownMapper
import app.sleeptimer3.SleepTimerViewModel
import app.state3.StateStore
import app.subscription.data.SubscriptionTracker
import app.subscription.info.SubscriptionInfoViewModel
import app.support.FetchUserStatusUseCase
import app.usecase2.UserPreferenceChangeUseCase
import widget2.UpdateWidgetsIfNecessaryUseCase
import com.google.android.gms.internal.measurement.pb_2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Dependency definitions; [definitionId] selects which instance is built from the scope.
 */
class DefinitionLambda(@JvmField val definitionId: Int) : Function2<t30.a, p30.a, Any> {
    /**
     * Returns the built object typed as Any, so the caller gets no static type and must cast to
     * the class of the chosen branch. scope2 supplies the dependencies. parametersHolder matters
     * only when definitionId is 19, and every other branch ignores it.
     */
    override fun invoke(scope2: t30.a, parametersHolder: p30.a): Any {
        // Branches match on exact integer equality, and ids 0 through 28 each name one
        // constructor. Any other value, for example 29, 100 or -1, falls through to else and
        // builds an UpdateReflectionUseCase instead of failing.
        return when (definitionId) {
            0 -> {
                // Builds an AnalyticsTracker around a single AnalyticsManager taken from scope2.
                AnalyticsTracker(
                    analyticsManager = scope2.b(AnalyticsManager::class, null, null)
                )
            }

            1 -> {
                // The SignInReducer is constructed here rather than taken from scope2, so each
                // SignInViewModel gets its own reducer. The reducer is the first argument, and
                // Kotlin evaluates arguments in source order. Its nine collaborators are therefore
                // requested before the view model's own four. CrashReporter is requested twice,
                // once for the reducer and once for the view model.
                SignInViewModel(
                    signInReducer = SignInReducer(
                        loginRequestUseCase = scope2.b(
                            LoginRequestUseCase::class,
                            null,
                            null
                        ),
                        loginWithTokenUseCase = scope2.b(
                            LoginWithTokenUseCase::class,
                            null,
                            null
                        ),
                        loginWithIdTokenUseCase = scope2.b(
                            LoginWithIdTokenUseCase::class,
                            null,
                            null
                        ),
                        marker = scope2.b(Marker::class, null, null),
                        traceCache = scope2.b(TraceCache::class, null, null),
                        crashReporter = scope2.b(CrashReporter::class, null, null),
                        pushRegistrar = scope2.b(PushRegistrar::class, null, null),
                        appConfigRepository = scope2.b(
                            AppConfigRepository::class,
                            null,
                            null
                        ),
                        loginConfigStore = scope2.b(LoginConfigStore::class, null, null)
                    ),
                    credentialsHandler = scope2.b(
                        SignInCredentialsHandler::class,
                        null,
                        null
                    ),
                    networkManager = scope2.b(NetworkManager::class, null, null),
                    crashReporter = scope2.b(CrashReporter::class, null, null),
                    accountCreationExperimentUseCase = scope2.b(
                        AccountCreationExperimentUseCase::class,
                        null,
                        null
                    )
                )
            }

            2 -> {
                // The ExperimentClient is created inline from only a NavigateToSleepPlayerUseCase
                // and then passed with a ResultRepository into ResultHandler. As a result, every
                // ResultHandler built here comes with a new client of its own.
                ResultHandler(
                    experimentClient = ExperimentClient(
                        navigateToSleepPlayerUseCase = scope2.b(
                            NavigateToSleepPlayerUseCase::class,
                            null,
                            null
                        )
                    ),
                    resultRepository = scope2.b(ResultRepository::class, null, null)
                )
            }

            // Has no dependencies. EditZenleLorViewModel resolves it twice.
            3 -> {
                // Calls a constructor with no arguments, so this branch never touches scope2 or
                // parametersHolder.
                EditTeachersMapper()
            }

            4 -> {
                // Wraps an AnalyticsManager. Branch 6 asks scope2 for an AnalyticsHolder and hands
                // it to the FeatureReducer it builds inline.
                AnalyticsHolder(analyticsManager = scope2.b(AnalyticsManager::class, null, null))
            }

            // Resolved by EditZenleLorViewModel in branch 6.
            5 -> {
                // Takes the ZenleLorRepository plus a ThreadExecutor and a SchedulerProvider.
                // Branches 25, 26, 27, 28 and else request the same executor and scheduler pair.
                GetSleepTalkStatusUseCase(
                    repository = scope2.b(ZenleLorRepository::class, null, null),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }

            // FeatureReducer is built inline for this view model. EditTeachersMapper is resolved
            // twice, once as the reducer's mapper and once as zenleLorMapper.
            6 -> {
                // ObserveZenleLorSettingsUseCase is also requested twice, once for the reducer and
                // once for the view model. The status use case is passed under the parameter name
                // getGetSleepTalkStatusUseCase.
                EditZenleLorViewModel(
                    featureReducer = FeatureReducer(
                        mapper = scope2.b(EditTeachersMapper::class, null, null),
                        observeZenleLorSettingsUseCase = scope2.b(
                            ObserveZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        getZenleLorSettingsUseCase = scope2.b(
                            GetZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        analyticsHolder = scope2.b(AnalyticsHolder::class, null, null)
                    ),
                    getSleepTalkCoursesUseCase = scope2.b(
                        GetSleepTalkCoursesUseCase::class,
                        null,
                        null
                    ),
                    getGetSleepTalkStatusUseCase = scope2.b(
                        GetSleepTalkStatusUseCase::class,
                        null,
                        null
                    ),
                    observeZenleLorSettingsUseCase = scope2.b(
                        ObserveZenleLorSettingsUseCase::class,
                        null,
                        null
                    ),
                    zenleLorMapper = scope2.b(
                        EditTeachersMapper::class,
                        null,
                        null
                    )
                )
            }

            // Resolved by ZenleLorSettingsMapper in branch 8.
            7 -> {
                // Needs only a ResourceReader, so it can be built before any of the other ZenleLor
                // types.
                SettingsSummaryFormatter(resourceReader = scope2.b(ResourceReader::class, null, null))
            }

            8 -> {
                // Combines four collaborators: ResourceReader, an InstantDateUtils given as
                // dateTimeUtils, BackgroundAudioPreferencesMapper and SettingsSummaryFormatter.
                // BackgroundAudioPreferencesMapper is requested again in branch 10 for the event
                // processor.
                ZenleLorSettingsMapper(
                    resourceReader = scope2.b(ResourceReader::class, null, null),
                    dateTimeUtils = scope2.b(InstantDateUtils::class, null, null),
                    backgroundAudioPreferencesMapper = scope2.b(
                        BackgroundAudioPreferencesMapper::class,
                        null,
                        null
                    ),
                    settingsSummaryFormatter = scope2.b(
                        SettingsSummaryFormatter::class,
                        null,
                        null
                    )
                )
            }

            // Resolved by the ZenleLorSettingsEventProcessor built in branch 10.
            9 -> {
                // Pairs the dismiss-clearing use case with an AnalyticsManager. That is the same
                // manager type given to AnalyticsTracker, AnalyticsHolder and SubscriptionTracker
                // in branches 0, 4, 21 and 23.
                BelneVioEventLogger(
                    clearBelneVioDismissUseCase = scope2.b(
                        ClearBelneVioDismissUseCase::class,
                        null,
                        null
                    ),
                    analyticsManager = scope2.b(AnalyticsManager::class, null, null)
                )
            }

            // The event processor is built inline; several of its dependencies, such as
            // ZenleLorSettingsMapper, NetworkManager and PlayerModeManager, are resolved again
            // for the view model itself. Sharing between the two depends on how those types are
            // registered.
            10 -> {
                // The inline processor takes fourteen collaborators, and the view model takes
                // eight more arguments besides it. The types requested here include
                // ZenleLorSettingsMapper and BelneVioEventLogger, which branches 8 and 9
                // construct, so this is the deepest graph in the file.
                ZenleLorSettingsViewModel(
                    eventProcessor = ZenleLorSettingsEventProcessor(
                        getZenleLorSettingsUseCase = scope2.b(
                            GetZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        backgroundAudioUseCase = scope2.b(
                            BackgroundAudioUseCase::class,
                            null,
                            null
                        ),
                        playbackStatusUseCase = scope2.b(
                            PlaybackStatusUseCase::class,
                            null,
                            null
                        ),
                        zenleLorPlaylistUseCase = scope2.b(
                            ZenleLorPlaylistUseCase::class,
                            null,
                            null
                        ),
                        belneVioBottomSheetDismissUseCase = scope2.b(
                            BelneVioBottomSheetDismissUseCase::class,
                            null,
                            null
                        ),
                        getCourseListUseCase = scope2.b(
                            GetCourseListUseCase::class,
                            null,
                            null
                        ),
                        playerModeManager = scope2.b(PlayerModeManager::class, null, null),
                        videoPlayer = scope2.b(VideoPlayer::class, null, null),
                        sleepTimerManager = scope2.b(SleepTimerManager::class, null, null),
                        zenleLorSettingsMapper = scope2.b(
                            ZenleLorSettingsMapper::class,
                            null,
                            null
                        ),
                        backgroundAudioPreferencesMapper = scope2.b(
                            BackgroundAudioPreferencesMapper::class,
                            null,
                            null
                        ),
                        deviceInfo = scope2.b(DeviceInfo::class, null, null),
                        networkManager = scope2.b(NetworkManager::class, null, null),
                        belneVioEventLogger = scope2.b(
                            BelneVioEventLogger::class,
                            null,
                            null
                        )
                    ),
                    observeZenleLorSettingsUseCase = scope2.b(
                        ObserveZenleLorSettingsUseCase::class,
                        null,
                        null
                    ),
                    observeSleepRepositoryUseCase = scope2.b(
                        ObserveSleepRepositoryUseCase::class,
                        null,
                        null
                    ),
                    getSleepTalkCoursesUseCase = scope2.b(
                        GetSleepTalkCoursesUseCase::class,
                        null,
                        null
                    ),
                    getBackgroundAudio = scope2.b(GetBackgroundAudio::class, null, null),
                    playerModeManager = scope2.b(PlayerModeManager::class, null, null),
                    networkManager = scope2.b(NetworkManager::class, null, null),
                    zenleLorSettingsMapper = scope2.b(
                        ZenleLorSettingsMapper::class,
                        null,
                        null
                    ),
                    playbackStateHolder = scope2.b(PlaybackStateHolder::class, null, null)
                )
            }

            11 -> {
                // Takes no arguments. Branch 16 constructs the same class the same way, so ids 11
                // and 16 both produce a new SleepTimerOptionMapper.
                SleepTimerOptionMapper()
            }

            12 -> {
                // The ElapsedTimeProvider is created inline from the literal 0L rather than taken
                // from scope2, so each countdown mapper gets its own provider. Only the
                // ResourceReader comes from the scope.
                SleepTimerCountdownMapper(
                    resourceReader = scope2.b(ResourceReader::class, null, null),
                    elapsedTimeProvider = ElapsedTimeProvider(0L)
                )
            }

            13 -> {
                // The object passed as sleepTimerDeepLinkHandler is an ExperimentClient built
                // inline from six collaborators. That is a different argument list from the
                // ExperimentClient in branch 2. SleepTimerManager and StateStore are requested
                // once for that client and again for the view model, while PlayerModeManager is
                // requested only for the client.
                SleepTimerViewModel(
                    sleepTimerDeepLinkHandler = ExperimentClient(
                        stateStore = scope2.b(StateStore::class, null, null),
                        sleepTimerManager = scope2.b(SleepTimerManager::class, null, null),
                        playerModeManager = scope2.b(PlayerModeManager::class, null, null),
                        observeZenleLorSettingsUseCase = scope2.b(
                            ObserveZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        getZenleLorSettingsUseCase = scope2.b(
                            GetZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        sleepTimerOptionMapper = scope2.b(
                            SleepTimerOptionMapper::class,
                            null,
                            null
                        )
                    ),
                    sleepTimerManager = scope2.b(SleepTimerManager::class, null, null),
                    stateStore = scope2.b(StateStore::class, null, null),
                    playbackStateHolder = scope2.b(PlaybackStateHolder::class, null, null),
                    sleepTimerCountDownMapper = scope2.b(
                        SleepTimerCountdownMapper::class,
                        null,
                        null
                    )
                )
            }

            14 -> {
                // A no-argument mapper. Branch 15 asks scope2 for this type and passes it on under
                // the parameter name sleepTimerOptionMapper.
                SleepTimerOptionDomainMapper()
            }

            15 -> {
                // Combines a ResourceReader with a SleepTimerOptionDomainMapper. Branch 17
                // requests SleepTimerSettingsMapper twice, once for ExploreSessionsUseCase and
                // once for its view model.
                SleepTimerSettingsMapper(
                    resourceReader = scope2.b(ResourceReader::class, null, null),
                    sleepTimerOptionMapper = scope2.b(
                        SleepTimerOptionDomainMapper::class,
                        null,
                        null
                    )
                )
            }

            16 -> {
                // Repeats branch 11 exactly, giving a new SleepTimerOptionMapper with no
                // arguments.
                SleepTimerOptionMapper()
            }

            17 -> {
                // ExploreSessionsUseCase is built inline from seven collaborators and handed in as
                // exploreSessionsUseCase. The view model then takes five more arguments. Four of
                // them were already requested for the use case: ObserveZenleLorSettingsUseCase,
                // SleepTimerManager, SleepTimerOptionMapper and SleepTimerSettingsMapper.
                SleepTimerSettingsViewModel(
                    exploreSessionsUseCase = ExploreSessionsUseCase(
                        observeZenleLorSettingsUseCase = scope2.b(
                            ObserveZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        getZenleLorSettingsUseCase = scope2.b(
                            GetZenleLorSettingsUseCase::class,
                            null,
                            null
                        ),
                        addSleepTimerOptionUseCase = scope2.b(
                            AddSleepTimerOptionUseCase::class,
                            null,
                            null
                        ),
                        sleepTimerManager = scope2.b(SleepTimerManager::class, null, null),
                        playerModeManager = scope2.b(PlayerModeManager::class, null, null),
                        sleepTimerOptionMapper = scope2.b(
                            SleepTimerOptionMapper::class,
                            null,
                            null
                        ),
                        sleepTimerSettingsMapper = scope2.b(
                            SleepTimerSettingsMapper::class,
                            null,
                            null
                        )
                    ),
                    observeZenleLorSettingsUseCase = scope2.b(
                        ObserveZenleLorSettingsUseCase::class,
                        null,
                        null
                    ),
                    sleepTimerManager = scope2.b(SleepTimerManager::class, null, null),
                    observeSleepTimerUseCase = scope2.b(
                        ObserveSleepTimerUseCase::class,
                        null,
                        null
                    ),
                    sleepTimerOptionMapper = scope2.b(
                        SleepTimerOptionMapper::class,
                        null,
                        null
                    ),
                    sleepTimerSettingsMapper = scope2.b(
                        SleepTimerSettingsMapper::class,
                        null,
                        null
                    )
                )
            }

            18 -> {
                // Receives a MeditationBellLoader under the parameter name
                // getMeditationBellLoaderUseCase. Branch 19 asks scope2 for a BellViewModelMapper
                // when it builds BellViewModel.
                BellViewModelMapper(
                    getMeditationBellLoaderUseCase = scope2.b(
                        MeditationBellLoader::class,
                        null,
                        null
                    )
                )
            }

            // This is the only branch that reads parametersHolder, so id 19 cannot be built unless
            // the caller supplies a MeditationType. The type is fetched first, before any other
            // request is made. If parametersHolder.b returns null, the elvis throws a pb_2 whose
            // message names the missing type, together with the number 11.
            19 -> {
                // The meditation type must be passed as a definition parameter
                val meditationType = parametersHolder.b<MeditationType>(MeditationType::class)
                    ?: throw pb_2(
                        "No value found for type '" + v30.a.a(MeditationType::class) + "'",
                        11
                    )
                // The selector comes from scope2.f rather than scope2.b. The meditation type is
                // put in a one-element array passed through xr.a2_2.K as the second argument,
                // whereas every scope2.b call in this file passes null there.
                val meditationSelector = scope2.f<MeditationSelector>(
                    MeditationSelector::class,
                    xr.a2_2.K(arrayOf<Any?>(meditationType)),
                    null
                )
                // One selector is shared. The same local goes into EldaViaEventProcessor and into
                // BellViewModel, so both hold the object obtained once above. The processor also
                // receives a VideoPlayer and a trailing literal 1.
                BellViewModel(
                    eldaViaEventProcessor = EldaViaEventProcessor(
                        videoPlayer = scope2.b(VideoPlayer::class, null, null),
                        meditationSelector = meditationSelector,
                        1
                    ),
                    meditationSelector = meditationSelector,
                    bellViewModelMapper = scope2.b(BellViewModelMapper::class, null, null)
                )
            }

            20 -> {
                // Pairs a UserViewItemMapper with a ResourceReader. Branch 22 asks scope2 for this
                // mapper when it builds SubscriptionDetailsViewModel.
                SubscriptionDetailsMapper(
                    userViewItemMapper = scope2.b(UserViewItemMapper::class, null, null),
                    resourceReader = scope2.b(ResourceReader::class, null, null)
                )
            }

            21 -> {
                // Builds a SubscriptionTracker from an AnalyticsManager. Branch 23 builds the same
                // class from the same argument.
                SubscriptionTracker(analyticsManager = scope2.b(AnalyticsManager::class, null, null))
            }

            22 -> {
                // A FeatureReducer is created inline here with an argument list that differs from
                // the FeatureReducer of branch 6. It takes a user-status use case, an
                // AppHostInjectablePrimitive given as userPrefs, a tracker and a resource reader.
                // FetchUserStatusUseCase and SubscriptionTracker are requested once for the
                // reducer and again for the view model.
                SubscriptionDetailsViewModel(
                    featureReducer = FeatureReducer(
                        fetchUserStatusUseCase = scope2.b(
                            FetchUserStatusUseCase::class,
                            null,
                            null
                        ),
                        userPrefs = scope2.b(
                            AppHostInjectablePrimitive::class,
                            null,
                            null
                        ),
                        subscriptionTracker = scope2.b(SubscriptionTracker::class, null, null),
                        resourceReader = scope2.b(ResourceReader::class, null, null)
                    ),
                    fetchUserStatusUseCase = scope2.b(
                        FetchUserStatusUseCase::class,
                        null,
                        null
                    ),
                    subscriptionTracker = scope2.b(SubscriptionTracker::class, null, null),
                    userViewItemMapper = scope2.b(UserViewItemMapper::class, null, null),
                    subscriptionDetailsMapper = scope2.b(
                        SubscriptionDetailsMapper::class,
                        null,
                        null
                    )
                )
            }

            23 -> {
                // Same construction as branch 21, so ids 21 and 23 each give a new
                // SubscriptionTracker over an AnalyticsManager.
                SubscriptionTracker(analyticsManager = scope2.b(AnalyticsManager::class, null, null))
            }

            24 -> {
                // The EventReducer is built inline from the literal 3, and the other three
                // arguments come from scope2. Unlike branch 22, this branch needs no
                // SubscriptionDetailsMapper.
                SubscriptionInfoViewModel(
                    eventReducer = EventReducer(3),
                    fetchUserStatusUseCase = scope2.b(
                        FetchUserStatusUseCase::class,
                        null,
                        null
                    ),
                    subscriptionTracker = scope2.b(SubscriptionTracker::class, null, null),
                    userViewItemMapper = scope2.b(UserViewItemMapper::class, null, null)
                )
            }

            25 -> {
                // Takes a RemoteSettingsRepository plus the ThreadExecutor and SchedulerProvider
                // pair used by the other background use cases.
                WaitForRemoteSettings(
                    remoteSettingsRepository = scope2.b(
                        RemoteSettingsRepository::class,
                        null,
                        null
                    ),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }

            26 -> {
                // Needs four collaborators: WidgetStateRepository, UserPreferenceChangeUseCase,
                // and the executor and scheduler pair.
                UpdateWidgetsIfNecessaryUseCase(
                    widgetStateRepository = scope2.b(
                        WidgetStateRepository::class,
                        null,
                        null
                    ),
                    userPreferenceChangeUseCase = scope2.b(
                        UserPreferenceChangeUseCase::class,
                        null,
                        null
                    ),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }

            27 -> {
                // The UserProgressRepository is passed under the name coursesProgressRepository,
                // and a WidgetMarker under marker. That marker type differs from the plain Marker
                // that SignInReducer takes in branch 1.
                SmartDownloadCoursesUseCase(
                    coursesProgressRepository = scope2.b(
                        UserProgressRepository::class,
                        null,
                        null
                    ),
                    marker = scope2.b(WidgetMarker::class, null, null),
                    downloadSettingsRepository = scope2.b(
                        DownloadSettingsRepository::class,
                        null,
                        null
                    ),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }

            28 -> {
                // Takes a FaqRepository plus the executor and scheduler pair, the same shape as
                // branch 5 with a different repository.
                RefreshFaqsUseCase(
                    repository = scope2.b(FaqRepository::class, null, null),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }

            else -> {
                // Reached for every id outside 0 to 28. It needs ReflectionRepository,
                // ReflectionPreferencesUseCase and the executor and scheduler pair. An unexpected
                // id therefore yields this use case here, and this branch raises no error of its
                // own.
                UpdateReflectionUseCase(
                    reflectionRepository = scope2.b(
                        ReflectionRepository::class,
                        null,
                        null
                    ),
                    reflectionPreferencesUseCase = scope2.b(
                        ReflectionPreferencesUseCase::class,
                        null,
                        null
                    ),
                    threadExecutor = scope2.b(ThreadExecutor::class, null, null),
                    schedulerProvider = scope2.b(SchedulerProvider::class, null, null)
                )
            }
        }
    }
}
