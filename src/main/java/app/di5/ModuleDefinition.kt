/*
 * Builds one dependency per call, choosing which by the caseIndex fixed at construction, and
 * resolves each one's collaborators from the Scope2 that arrives as the first invoke argument.
 * Every branch asks the scope for its inputs by class and then calls a constructor, so branches
 * are linked only through the scope. For example, the types produced by cases 1, 5 and 14 are
 * later requested by cases 13 and 16, 6 to 10, and 17. Cases 0, 2, 3 and 4 ignore the receiver.
 * The second invoke argument is never read, and any index that no case names falls through to
 * else.
 */
package app.di5

import app.actions.IndexedAction
import app.adapters.CacheHolder
import app.analytics2.AnalyticsNoOpLogger
import app.analytics2.AnalyticsNoOpTracker
import app.android.context.ComposeHelpers
import app.auth.state.LaunchViewModel
import app.auth2.GetSessionFlowUseCase
import app.auth2.ObserveAuthStateUseCase
import app.auth2.ObserveLoginStateUseCase
import app.auth2.SaveTimestampUseCase
import app.backup.BackupHelper
import app.billing2.BelriRixUpdater
import app.cache.contract.CacheContract
import app.cache.koin.Scope2
import app.clientbuilder.ApolloClientBuilder
import app.compose.host.ComposeThemeHost
import app.config.AppConfig
import app.network.NetworkManager
import app.course.download.ObserveDownloadStateUseCase
import app.course.download.PlaylistService
import course.GetCourseStatusUseCase
import app.deeplink.DeepLinkParser
import app.di2.ExperimentEnrollmentManager
import app.di2.ExperimentsRepository
import dialogs.DialogNavigator
import app.dispatch2.CallFactory
import app.dispatch2.HttpClientBuilder
import app.dispatch4.SwitchAction
import app.dispatchutil.TimeoutFactory
import app.threading.ThreadExecutor
import app.experiment.ClearExperimentsUseCase
import app.explore.ExploreSortingUseCase
import app.filter2.FilterManagerScope
import app.graphqlapi.ApolloRequestScope
import app.home.state.DisableExperimentInjectablePrimitive
import app.home.state.EnvironmentInjectablePrimitive
import app.interop.ClockSource
import app.interruption.InterruptionManager
import app.invite3.InviteRepository
import app.invite5.BirthdayCodeUseCase
import app.invite5.InviteModelUseCase
import app.invite5.RedeemInviteUseCase
import app.lambdas3.UserProgressRepository
import app.launchtracking.AppLaunchTracker
import login.AddToFirstListUseCase
import login.AddToSecondListUseCase
import login.CombinedLoginStatusUseCase
import app.logging.LogLevel
import app.logging.LoggingConfig
import app.mapping6.ContentViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.meditation.usecase.ClearContentUseCase
import app.network.cancel.OkHttpCanceller
import app.network3.ApolloWrapper
import app.network3.AuthHeaderInterceptor
import app.network3.GraphqlClientConfig
import notification.mapping.RemoteNotificationCaches
import app.notification.usecase.ObserveNotificationState
import app.notification.usecase.ProcessRemoteNotification
import app.offline.ObserveDownloadedCoursesUseCase
import app.onboarding.OnboardingStatusUseCase
import app.onboardingdata.OnboardingViewModel
import app.quavevia.QuaveViaManager
import app.playback6.ExtendedMeditationBuilder
import app.playback6.RoomToneBuilder
import app.playback6.SelfTimerBuilder
import app.playback6.SessionPlaybackMapper
import app.playback6.TimerBuilderSet
import app.playback6.TimerTrackFactory
import app.player.VideoPlayer
import app.remotenotification.mapping.RemoteNotificationMapper
import app.requestcache.ApolloRequestCache
import app.requests.RequestComposer
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.scheduling.SchedulerProvider
import com.apollographql.apollo3.ApolloClient
import app.settings3.CooldownCheckUseCase
import app.settings3.UpdateSettingsUseCase
import app.startup.tasks.AnalyticsProvider
import app.startup.tasks.StartupTasks
import app.state2.AppStateManager
import app.store.DataStoreHolder
import app.subscriptions.ApolloSubscriptionNetwork
import app.support.FetchUserUseCase
import app.functions4.CourseRepository
import app.time.InstantDateUtils
import app.transport.ApolloTransport
import app.transport.NetworkEngine
import app.ui.compose7.QualifierFactory
import app.update.UpdateManager
import app.usecase.PrefetchFaqUseCase
import app.websocket.ApolloSubscriber
import author.viewmodel.AuthorDetailsViewItemMapper
import editprofile.UserViewItemMapper
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import playback.mapper2.PlaybackStateMapper
import fenvevia.FenveViaMapper
import java.util.concurrent.TimeUnit

/**
 * Dependency definitions; [caseIndex] selects which instance is built from the given scope.
 */
class ModuleDefinition(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Returns the built object typed as Any?. Every branch except cases 0, 2, 3 and 4 casts the
     * receiver to Scope2, so any other receiver throws ClassCastException there. A negative or
     * too-large caseIndex does not fail; it builds the else branch.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        // The index is the only switch. One ModuleDefinition instance always builds the same kind
        // of object. Each call constructs it again; whether the scope reuses results is outside
        // this method.
        when (caseIndex) {
            // Needs nothing from the scope, so it works even with a null receiver.
            0 -> return InstantDateUtils()
            1 -> {
                // Resolves both caches up front. They are only reached through the SwitchAction
                // wrappers built next.
                val scope = receiver as Scope2
                val authCache = scope.get(AuthCacheImpl::class, null, null)
                val maintenanceCache = scope.get(MaintenanceCacheImpl::class, null, null)
                // Each cache is wrapped in SwitchAction with a different first argument, 21 for
                // the auth cache and 22 for the maintenance cache. AuthHeaderInterceptor takes the
                // maintenance wrapper first and the auth wrapper second, so swapping these
                // variables would swap the roles the interceptor sees.
                val authProvider = SwitchAction(21, authCache)
                val maintenanceChecker = SwitchAction(22, maintenanceCache)

                // The logging interceptor is configured to redact no headers and no query
                // parameters and to log at level NONE. It is added after the auth interceptor, so
                // it is second in the interceptor list.
                val loggingConfig = LoggingConfig()
                loggingConfig.redactedHeaders = emptySet()
                loggingConfig.redactedQueryParams = emptySet()
                loggingConfig.level = LogLevel.NONE
                loggingConfig.level = LogLevel.NONE

                // Interceptors run in the order they are added here: AuthHeaderInterceptor, then
                // the logging config.
                val builder = HttpClientBuilder()
                builder.interceptors.add(AuthHeaderInterceptor(maintenanceChecker, authProvider))
                builder.interceptors.add(loggingConfig)

                // One 15-second value feeds four timeouts. Connect and read go through builder
                // methods. Call and write are assigned the result of TimeoutFactory.checkDuration,
                // which takes a label, an amount and a unit. The ping interval uses the same
                // helper with 30 seconds, so changing timeout leaves the ping at 30.
                val timeout = 15L
                builder.connectTimeout(timeout, TimeUnit.SECONDS)
                builder.readTimeout(timeout, TimeUnit.SECONDS)
                builder.callTimeout = TimeoutFactory.checkDuration("timeout", timeout, TimeUnit.SECONDS)
                builder.writeTimeout = TimeoutFactory.checkDuration("timeout", timeout, TimeUnit.SECONDS)
                builder.pingInterval = TimeoutFactory.checkDuration("interval", 30L, TimeUnit.SECONDS)

                // The finished builder is handed to CallFactory. Cases 13 and 16 ask the scope for
                // CallFactory, so they share this configuration when the scope maps that type to
                // this case.
                return CallFactory(builder)
            }
            // Returns the shared AnalyticsNoOpTracker object itself, not a new instance; the same
            // is true for AnalyticsNoOpLogger below.
            2 -> return AnalyticsNoOpTracker
            // A fresh InterruptionManager with no dependencies. Cases 12 and 14 request
            // InterruptionManager from the scope.
            3 -> return InterruptionManager()
            4 -> return AnalyticsNoOpLogger
            // TimerTrackFactory depends only on AppConfig. Cases 6 to 10 all build on it, directly
            // or through TimerBuilderSet.
            5 -> {
                val scope = receiver as Scope2
                val appConfig = scope.get(AppConfig::class, null, null)
                return TimerTrackFactory(appConfig)
            }
            // Combines the playback state mapper, the course playback mapper and the timer track
            // factory. Case 10 requests the result.
            6 -> {
                val scope = receiver as Scope2
                val playbackStateMapper = scope.get(PlaybackStateMapper::class, null, null)
                val coursePlaybackMapper = scope.get(CoursePlaybackMapper::class, null, null)
                val timerTrackFactory = scope.get(TimerTrackFactory::class, null, null)
                return SessionPlaybackMapper(playbackStateMapper, coursePlaybackMapper, timerTrackFactory)
            }
            // Shares CoursePlaybackMapper and TimerTrackFactory with case 6 but has no
            // PlaybackStateMapper.
            7 -> {
                val scope = receiver as Scope2
                val coursePlaybackMapper = scope.get(CoursePlaybackMapper::class, null, null)
                val timerTrackFactory = scope.get(TimerTrackFactory::class, null, null)
                return ExtendedMeditationBuilder(coursePlaybackMapper, timerTrackFactory)
            }
            // Needs only the timer track factory.
            8 -> {
                val scope = receiver as Scope2
                val timerTrackFactory = scope.get(TimerTrackFactory::class, null, null)
                return SelfTimerBuilder(timerTrackFactory)
            }
            // Same single dependency as case 8. RoomToneBuilder is not among the three parts that
            // case 10 gathers.
            9 -> {
                val scope = receiver as Scope2
                val timerTrackFactory = scope.get(TimerTrackFactory::class, null, null)
                return RoomToneBuilder(timerTrackFactory)
            }
            // Groups the outputs of the types built in cases 6, 7 and 8 into one TimerBuilderSet,
            // passed in that order.
            10 -> {
                val scope = receiver as Scope2
                val sessionPlaybackMapper = scope.get(SessionPlaybackMapper::class, null, null)
                val extendedMeditationBuilder = scope.get(ExtendedMeditationBuilder::class, null, null)
                val selfTimerBuilder = scope.get(SelfTimerBuilder::class, null, null)
                return TimerBuilderSet(sessionPlaybackMapper, extendedMeditationBuilder, selfTimerBuilder)
            }
            // DialogNavigator is built from ResourceReader alone. Case 12 requests it.
            11 -> {
                val scope = receiver as Scope2
                val resourceReader = scope.get(ResourceReader::class, null, null)
                return DialogNavigator(resourceReader)
            }
            // Resolves five collaborators and passes them in the same order they were fetched.
            12 -> {
                val scope = receiver as Scope2
                val cooldownCheck = scope.get(CooldownCheckUseCase::class, null, null)
                val updateSettings = scope.get(UpdateSettingsUseCase::class, null, null)
                val clearExperiments = scope.get(ClearExperimentsUseCase::class, null, null)
                val dialogNavigator = scope.get(DialogNavigator::class, null, null)
                val interruptionManager = scope.get(InterruptionManager::class, null, null)
                return ExploreSortingUseCase(cooldownCheck, updateSettings, clearExperiments, dialogNavigator, interruptionManager)
            }
            // Assembles a GraphQL client on top of the CallFactory from the scope. The HTTP and
            // websocket engines, the request composer and the subscription network are wired
            // together here, then wrapped in ApolloWrapper.
            13 -> {
                val scope = receiver as Scope2
                val callFactory = scope.get(CallFactory::class, null, null)
                // Resolved only to make sure it is available; the instance itself is not used here.
                scope.get(GraphqlClientConfig::class, null, null)
                // The host is a setting (system property quasania.api.base); the README points it at stubs/backend.
                val serverUrl = System.getProperty("quasania.api.base", "https://api.meditation.example") + "/api/graphql"

                val builder = ApolloClientBuilder()
                builder.serverUrl = serverUrl
                // The HTTP and websocket engines share the same CallFactory and differ only in the
                // second argument: 0 for HTTP, 1 for websocket.
                val httpEngine = NetworkEngine(callFactory, 0)
                builder.httpEngine = httpEngine
                val webSocketEngine = NetworkEngine(callFactory, 1)
                builder.webSocketEngine = webSocketEngine

                // The builder must have a server URL before the remaining pieces are made; without
                // one, construction stops with IllegalStateException.
                if (builder.serverUrl == null) {
                    throw IllegalStateException("Apollo: 'serverUrl' is required")
                }

                // Copies the builder's httpInterceptors into a new list, which becomes the
                // interceptor list handed to ApolloTransport.
                val subscriberInterceptors = ArrayList<Any?>()
                val serverUrlFinal = builder.serverUrl as String
                val requestComposer = builder.httpEngine as NetworkEngine?
                val subscribers = builder.httpInterceptors as ArrayList<Any?>
                subscriberInterceptors.clear()
                subscriberInterceptors.addAll(subscribers)

                // RequestComposer is built from the final server URL and the number 5. If no
                // composer could be made, the build fails with IllegalStateException.
                val composer: RequestComposer? = if (serverUrlFinal != null) RequestComposer(serverUrlFinal, 5) else null
                if (composer == null) {
                    throw IllegalStateException("No HttpRequestComposer found. Use 'httpRequestComposer' or 'serverUrl'")
                }
                // Uses the builder's HTTP engine when one is set. Only when it is null is a
                // separate client built, with 60000 ms connect and read timeouts and a new
                // CallFactory. That client is independent of the CallFactory resolved from the
                // scope.
                val engine = requestComposer ?: run {
                    val fallbackCall = HttpClientBuilder().apply {
                        connectTimeout(60000L, TimeUnit.MILLISECONDS)
                        readTimeout(60000L, TimeUnit.MILLISECONDS)
                    }
                    NetworkEngine(CallFactory(fallbackCall), 0)
                }
                // ApolloTransport joins the composer, the HTTP engine and the copied interceptors
                // into the network for normal requests.
                val httpNetwork = ApolloTransport(composer, engine, subscriberInterceptors)
                // With a server URL, a separate subscription network is built. Otherwise the HTTP
                // network also serves that role.
                val interceptorNetwork = if (builder.serverUrl == null) httpNetwork else run {
                    val interceptors = ArrayList<Any?>()
                    // The subscription side uses the same server URL, the websocket engine (or a
                    // default CallFactory when none is set), an empty interceptor list, the number
                    // 60000 and an ApolloRequestCache built with 3.
                    val subscriber = ApolloSubscriber(builder.serverUrl as String, null, 1)
                    val wsEngine = (builder.webSocketEngine as NetworkEngine?) ?: NetworkEngine(CallFactory(), 1)
                    val fetchPolicy = ApolloRequestCache(3)
                    ApolloSubscriptionNetwork(subscriber, interceptors, wsEngine, 60000L, fetchPolicy)
                }
                // The builder's scalarAdaptersBuilder is cast to CacheHolder and built. The result
                // is the second ApolloClient argument.
                val scope3 = (builder.scalarAdaptersBuilder as CacheHolder).build()
                // Adding an empty list yields a new list, so ApolloClient gets a copy rather than
                // the builder's own interceptor list.
                return ApolloWrapper(ApolloClient(httpNetwork, scope3, interceptorNetwork, (builder.interceptors as ArrayList<Any?>) + emptyList<Any?>(), builder.executionContext as ApolloRequestScope?))
            }
            // Combines download state, downloaded courses, network state and the interruption
            // manager with the application context obtained through ComposeHelpers.getApplication.
            // Case 17 requests the result.
            14 -> {
                val scope = receiver as Scope2
                val downloadState = scope.get(ObserveDownloadStateUseCase::class, null, null)
                val downloadedCourses = scope.get(ObserveDownloadedCoursesUseCase::class, null, null)
                val networkManager = scope.get(NetworkManager::class, null, null)
                val interruptionManager = scope.get(InterruptionManager::class, null, null)
                val applicationContext = ComposeHelpers.getApplication(scope).applicationContext
                return SnackBarController(downloadState, downloadedCourses, networkManager, interruptionManager, applicationContext)
            }
            // Unlike case 14, VideoPlayer gets whatever context ComposeHelpers.getContext returns
            // for this scope, not explicitly the application context.
            15 -> {
                val scope = receiver as Scope2
                val context = ComposeHelpers.getContext(scope)
                return VideoPlayer(context)
            }
            // Takes the same CallFactory type as case 13, so calls can be cancelled on the client
            // used for requests when the scope resolves both to one instance.
            16 -> {
                val scope = receiver as Scope2
                val callFactory = scope.get(CallFactory::class, null, null)
                return OkHttpCanceller(callFactory)
            }
            // Depends on SnackBarController, the type built in case 14.
            17 -> {
                val scope = receiver as Scope2
                val snackBarController = scope.get(SnackBarController::class, null, null)
                return ComposeThemeHost(snackBarController)
            }
            // Cases 18 and 19 take the same three inputs: the onboarding view model, a
            // ThreadExecutor and a SchedulerProvider. They differ only in the class constructed.
            18 -> {
                val scope = receiver as Scope2
                val viewModel = scope.get(OnboardingViewModel::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return AddToFirstListUseCase(viewModel, exec, provider)
            }
            19 -> {
                val scope = receiver as Scope2
                val viewModel = scope.get(OnboardingViewModel::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return AddToSecondListUseCase(viewModel, exec, provider)
            }
            // Wraps the AnalyticsManager from the scope.
            20 -> {
                val scope = receiver as Scope2
                val analyticsManager = scope.get(AnalyticsManager::class, null, null)
                return AnalyticsProvider(analyticsManager)
            }
            // The constructor order differs from the fetch order. SchedulerProvider goes first,
            // ThreadExecutor fifth and UserProgressRepository last, so reordering these arguments
            // silently swaps same-typed slots only if the types match.
            21 -> {
                val scope = receiver as Scope2
                val inviteRepository = scope.get(InviteRepository::class, null, null)
                val ownedCourseRepository = scope.get(UserProgressRepository::class, null, null)
                val prefetchFaqUseCase = scope.get(PrefetchFaqUseCase::class, null, null)
                val fetchUserUseCase = scope.get(FetchUserUseCase::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return RedeemInviteUseCase(provider, fetchUserUseCase, prefetchFaqUseCase, inviteRepository, exec, ownedCourseRepository)
            }
            // LaunchViewModel receives 35 arguments. The first, IndexedAction(9), is created
            // locally; the other 34 come from the scope. Several of them are types built in cases
            // 18, 19, 21 and 23 to 28. The arguments are positional, so any change to the
            // constructor's parameter order must be mirrored here.
            22 -> {
                val scope = receiver as Scope2
                val processorType = IndexedAction(9)
                val disableExperiment = scope.get(DisableExperimentInjectablePrimitive::class, null, null)
                val environment = scope.get(EnvironmentInjectablePrimitive::class, null, null)
                val sessionFlow = scope.get(GetSessionFlowUseCase::class, null, null)
                val onboardingStatus = scope.get(OnboardingStatusUseCase::class, null, null)
                val observeAuthStateUseCase = scope.get(ObserveAuthStateUseCase::class, null, null)
                val processRemoteNotification = scope.get(ProcessRemoteNotification::class, null, null)
                val birthdayCodeUseCase = scope.get(BirthdayCodeUseCase::class, null, null)
                val redeemInviteUseCase = scope.get(RedeemInviteUseCase::class, null, null)
                val inviteModelUseCase = scope.get(InviteModelUseCase::class, null, null)
                val fetchUserUseCase = scope.get(FetchUserUseCase::class, null, null)
                val playlistService = scope.get(PlaylistService::class, null, null)
                val experimentsRepository = scope.get(ExperimentsRepository::class, null, null)
                val clearContentUseCase = scope.get(ClearContentUseCase::class, null, null)
                val courseStatusUseCase = scope.get(GetCourseStatusUseCase::class, null, null)
                val userLoggedIn = scope.get(ObserveLoginStateUseCase::class, null, null)
                val saveTimestampUseCase = scope.get(SaveTimestampUseCase::class, null, null)
                val observeNotificationUseCase = scope.get(ObserveNotificationState::class, null, null)
                val prefetchFaqUseCase = scope.get(PrefetchFaqUseCase::class, null, null)
                val experimentEnrollmentManager = scope.get(ExperimentEnrollmentManager::class, null, null)
                val addToFirstListUseCase = scope.get(AddToFirstListUseCase::class, null, null)
                val combinedLoginStatusUseCase = scope.get(CombinedLoginStatusUseCase::class, null, null)
                val addToSecondListUseCase = scope.get(AddToSecondListUseCase::class, null, null)
                val userViewItemMapper = scope.get(UserViewItemMapper::class, null, null)
                val remoteNotificationMapper = scope.get(RemoteNotificationMapper::class, null, null)
                val deepLinkParser = scope.get(DeepLinkParser::class, null, null)
                val dataStoreHolder = scope.get(DataStoreHolder::class, null, null)
                val clockSource = scope.get(ClockSource::class, null, null)
                val quaveViaManager = scope.get(QuaveViaManager::class, null, null)
                val backupHelper = scope.get(BackupHelper::class, null, null)
                val updateManager = scope.get(UpdateManager::class, null, null)
                val belriRixUpdater = scope.get(BelriRixUpdater::class, null, null)
                // This is the only lookup in the file that passes a qualifier. It resolves the
                // FilterManagerScope registered under the name exploreFilterManagerScope rather
                // than an unnamed one.
                val exploreFilterManagerScope = scope.get(FilterManagerScope::class, QualifierFactory.named("exploreFilterManagerScope"), null)
                val appStateManager = scope.get(AppStateManager::class, null, null)
                val appLaunchTracker = scope.get(AppLaunchTracker::class, null, null)
                return LaunchViewModel(processorType, disableExperiment, environment, sessionFlow, onboardingStatus, observeAuthStateUseCase, processRemoteNotification, birthdayCodeUseCase, redeemInviteUseCase, inviteModelUseCase, fetchUserUseCase, playlistService, experimentsRepository, clearContentUseCase, courseStatusUseCase, userLoggedIn, saveTimestampUseCase, observeNotificationUseCase, prefetchFaqUseCase, experimentEnrollmentManager, addToFirstListUseCase, combinedLoginStatusUseCase, addToSecondListUseCase, userViewItemMapper, remoteNotificationMapper, deepLinkParser, dataStoreHolder, clockSource, quaveViaManager, backupHelper, updateManager, belriRixUpdater, exploreFilterManagerScope, appStateManager, appLaunchTracker)
            }
            // Cases 23 to 28 share a pattern: one data source plus ThreadExecutor and
            // SchedulerProvider, passed in that order. Cases 23, 26 and 27 all use StartupTasks as
            // the source.
            23 -> {
                val scope = receiver as Scope2
                val startupTasks = scope.get(StartupTasks::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return ObserveAuthStateUseCase(startupTasks, exec, provider)
            }
            // Clears content through the CacheContract resolved from the scope.
            24 -> {
                val scope = receiver as Scope2
                val cacheContract = scope.get(CacheContract::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return ClearContentUseCase(cacheContract, exec, provider)
            }
            // Reads course status from CourseRepository.
            25 -> {
                val scope = receiver as Scope2
                val courseRepository = scope.get(CourseRepository::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return GetCourseStatusUseCase(courseRepository, exec, provider)
            }
            // Same inputs as case 23, producing SaveTimestampUseCase.
            26 -> {
                val scope = receiver as Scope2
                val startupTasks = scope.get(StartupTasks::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return SaveTimestampUseCase(startupTasks, exec, provider)
            }
            // Same inputs as case 23, producing ObserveLoginStateUseCase.
            27 -> {
                val scope = receiver as Scope2
                val startupTasks = scope.get(StartupTasks::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return ObserveLoginStateUseCase(startupTasks, exec, provider)
            }
            // Builds the notification-state observer from RemoteNotificationCaches.
            28 -> {
                val scope = receiver as Scope2
                val remoteNotificationCaches = scope.get(RemoteNotificationCaches::class, null, null)
                val exec = scope.get(ThreadExecutor::class, null, null)
                val provider = scope.get(SchedulerProvider::class, null, null)
                return ObserveNotificationState(remoteNotificationCaches, exec, provider)
            }
            else -> {
                // Reached for every index other than 0 to 28. It combines four view-item mappers
                // into AuthorDetailsViewItemMapper.
                val scope = receiver as Scope2
                val playableMapper = scope.get(PlayableViewItemMapper::class, null, null)
                val courseViewItemMapper = scope.get(CourseViewModelMapper::class, null, null)
                val seriesViewItemMapper = scope.get(FenveViaMapper::class, null, null)
                val contentViewModelMapper = scope.get(ContentViewModelMapper::class, null, null)
                return AuthorDetailsViewItemMapper(playableMapper, courseViewItemMapper, seriesViewItemMapper, contentViewModelMapper)
            }
        }
    }
}
