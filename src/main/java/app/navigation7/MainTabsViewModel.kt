package app.navigation7

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.ObserveLoginStateUseCase
import app.auth2.SignOutUseCase
import app.player.ClearCurrentlyPlayingTrack
import app.player.GetCurrentlyPlayingTrack
import app.home.state.SyncSettingsUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.offline.ObserveDownloadedPacksUseCase
import app.offline.MarkOutOfSpaceDialogDisplayed
import app.offline.UpdateCoursesForUnsubscribedUser
import app.notifications2.ReminderSettingsObserver
import caldelix.IsUserEnrolledInIc3Variant
import app.home.state.ObserveLocalSettingsUseCase
import app.meditation.usecase.RefreshContentUseCase
import app.cache.usecases.ObserveCacheUseCase
import app.cache.usecases.SetCacheEnabledUseCase
import app.invite5.InviteFlagUseCase
import app.support.FetchUserUseCase
import app.dismiss.GetExtendedSettingsDismissEventData
import app.sleep.ObserveBelneVioDismissUseCase
import app.course.tags.CourseTagsExecutor
import app.invite.DeepLinksTrialCompletable
import app.invite.CompleteOpenAccessInvite
import login.CombinedLoginStatusUseCase
import app.onboarding.ResetAnalyticsUseCase
import app.onboarding.AnalyticsStateUseCase
import app.onboarding.SetAnalyticsEnabledUseCase
import app.mapping6.CourseViewModelMapper
import app.home.navigation.PushRegistrar
import org.quasania.android.analytics.AnalyticsManager
import app.course.details.PlayerModeManager
import app.scroll.widgets.TabBarManager
import app.scroll.widgets.ScrollToTop
import app.setup2.StartupTasks
import app.update.UpdateManager
import app.migration.AppMigrationRunner
import app.invite2.RedeemInviteViewModel
import app.cache.trace.TraceCache
import app.cache.trace.AnalyticsScreen
import app.subscription.SubscriptionDeps
import app.cache4.ClearCacheUseCase
import app.audio.AudioCacheRequest
import meditation.settings.analytics.TalvoVioEventLogger
import meditation.settings.analytics.BelneVioEventLogger
import app.callbacks4.LoggedInStateObserver
import app.intro3.CaldeLixNotificationManager
import app.state2.AppStateManager
import app.agenda.SyncAgendaItems
import app.interruption.InterruptionManager
import app.completion.CaldeLixCoordinator
import app.navigation9.NavBackStackEntry
import app.util.optional.Success
import app.util3.subscribeFlowable
import app.util3.subscribeWithError
import app.log.Logger2
import disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import org.quasania.android.R

/**
 * Holds the main tab bar's navigation and startup state. Each stream it starts is kept in its own
 * Disposable field or in disposables, so it can be restarted or torn down on its own.
 */
class MainTabsViewModel(
    private val updateCoursesForUnsubscribedUser: UpdateCoursesForUnsubscribedUser,
    private val isUserLoggedIn: ObserveLoginStateUseCase,
    private val clearUserSessionCache: SignOutUseCase,
    private val getCurrentlyPlayingTrack: GetCurrentlyPlayingTrack,
    private val clearCurrentlyPlayingTrack: ClearCurrentlyPlayingTrack,
    private val sendLocalSettingsToRemote: SyncSettingsUseCase,
    private val getCourseById: GetCourseByIdUseCase,
    private val isDownloadFailedDueToOutOfSpace: ObserveDownloadedPacksUseCase,
    private val markOutOfSpaceDialogDisplayed: MarkOutOfSpaceDialogDisplayed,
    private val shouldShowEnableRemindersUseCase: ReminderSettingsObserver,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val getDarkModeSetting: ObserveLocalSettingsUseCase,
    private val updateContent: RefreshContentUseCase,
    private val getShouldShowBatteryOptimizationDialogUseCase: ObserveCacheUseCase,
    private val setShouldShowBatteryOptimizationDialogUseCase: SetCacheEnabledUseCase,
    private val completeProcessingInviteToken: InviteFlagUseCase,
    private val getOrUpdateUser: FetchUserUseCase,
    private val getExtendedSettingsDismissEventData: GetExtendedSettingsDismissEventData,
    private val getBelneVioBottomSheetDismissEventDataUseCase: ObserveBelneVioDismissUseCase,
    private val getCourseTagsToMediaEventUseCase: CourseTagsExecutor,
    private val shouldShowTrialStarted: DeepLinksTrialCompletable,
    private val isForcedLogoutInProgressUseCase: CombinedLoginStatusUseCase,
    private val dismissOpenAccessStartedUseCase: CompleteOpenAccessInvite,
    private val markOnboardingHomeScreenAsDisplayedUseCase: ResetAnalyticsUseCase,
    private val isGuestPassWelcomeDisplayedUseCase: AnalyticsStateUseCase,
    private val setGuestPassWelcomeDisplayedUseCase: SetAnalyticsEnabledUseCase,
    private val courseDomainMapper: CourseViewModelMapper,
    private val remoteNotificationManager: PushRegistrar,
    private val analyticsManager: AnalyticsManager,
    private val playerModeManager: PlayerModeManager,
    private val tabBarManager: TabBarManager,
    private val updateContentManager: StartupTasks,
    private val updateVersionManager: UpdateManager,
    private val appUpdateManager: AppMigrationRunner,
    private val onboardingManager: RedeemInviteViewModel,
    private val performanceMonitor: TraceCache,
    private val restorePurchaseManager: SubscriptionDeps,
    private val clearCacheFolder: ClearCacheUseCase,
    private val cachedAssetsManager: AudioCacheRequest,

    private val practiceSettingsEventLogger: TalvoVioEventLogger,
    private val logoutManager: LoggedInStateObserver,
    private val caldeLixNotificationManager: CaldeLixNotificationManager,
    private val appStateManager: AppStateManager,
    private val updateUserAgendaSettingsUseCase: SyncAgendaItems,
    private val sleepEventLogger: BelneVioEventLogger,
    private val interruptionCoordinator: InterruptionManager,
    private val caldeLixNavigationManager: CaldeLixCoordinator
) : ViewModel() {

    var tabBarSubscription: Disposable? = null
    private var onboardingSubscription: Disposable? = null

    val navigationStateLiveData = MutableLiveData<CourseEvent>()
    private var tabSelectionSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    var tabBarState: CourseEvent? = null
    private var onboardingStateSubscription: Disposable? = null
    private var settingsSubscription: Disposable? = null
    private var inviteSubscription: Disposable? = null
    private var userStateSubscription: Disposable? = null
    private var forcedLogoutSubscription: Disposable? = null
    private var profileSubscription: Disposable? = null
    private var logoutSubscription: Disposable? = null
    private var updateSubscription: Disposable? = null
    private var trialSubscription: Disposable? = null
    private var accessSubscription: Disposable? = null
    private var belneVioSubscription: Disposable? = null
    private var libraryStateSubscription: Disposable? = null
    private var playbackStateSubscription: Disposable? = null
    private var guestPassSubscription: Disposable? = null
    private var courseTagsSubscription: Disposable? = null
    val loadingStateLiveData = MutableLiveData<Any?>()

    // Besides this model's own subscriptions, this disposes disposables held by the two settings
    // loggers and drops the tab bar load-time entries from performanceMonitor. A later screen
    // therefore starts those traces afresh.
    override fun onCleared() {
        clearSubscriptions()
        practiceSettingsEventLogger.sessionDismissDisposable?.let {
            it.dispose()
        }
        practiceSettingsEventLogger.dismissDisposable?.let {
            it.dispose()
        }
        sleepEventLogger.clearDisposable?.let {
            it.dispose()
        }
        performanceMonitor.removeCachedItems(
            listOf(AnalyticsScreen.TabBarLoadTime, AnalyticsScreen.FirstTabBarLoadTime)
        )
    }

    // Can run before onCleared, so the ViewModel can be reused. Every field is nullable and
    // disposing twice has no effect, so calling this more than once is harmless. disposables is
    // cleared rather than disposed, so later additions to it still subscribe.
    fun clearSubscriptions() {
        courseTagsSubscription?.let {
            it.dispose()
        }
        belneVioSubscription?.let {
            it.dispose()
        }
        playbackStateSubscription?.let {
            it.dispose()
        }
        tabBarSubscription?.let {
            it.dispose()
        }
        logoutSubscription?.let {
            it.dispose()
        }
        accessSubscription?.let {
            it.dispose()
        }
        profileSubscription?.let {
            it.dispose()
        }
        libraryStateSubscription?.let {
            it.dispose()
        }
        trialSubscription?.let {
            it.dispose()
        }
        disposables.clear()
        onboardingSubscription?.let {
            it.dispose()
        }
        inviteSubscription?.let {
            it.dispose()
        }
        // Resets the collaborators along with the subscriptions that watch them, so a new observe
        // call does not pick up state left from an earlier run.
        caldeLixNavigationManager.reset()
        settingsSubscription?.let {
            it.dispose()
        }
        onboardingManager.reset()
        onboardingStateSubscription?.let {
            it.dispose()
        }
        tabSelectionSubscription?.let {
            it.dispose()
        }
        userStateSubscription?.let {
            it.dispose()
        }
        forcedLogoutSubscription?.let {
            it.dispose()
        }
        guestPassSubscription?.let {
            it.dispose()
        }
        updateSubscription?.let {
            it.dispose()
        }
    }

    // Kept in disposables, so this is cancelled by clearSubscriptions and onCleared like the other
    // calls.
    fun clearPlaybackState() {
        disposables += subscribeWithError(
            clearCurrentlyPlayingTrack.execute(null),
            "TabBarViewModel, clearPlaybackState"
        )
    }

    // The old subscription is disposed before a new one is made, so repeated calls never leave two
    // running. Success and error are both ignored on purpose, so a failure does not crash the app.
    fun subscribeToTabBarUpdates() {
        tabSelectionSubscription?.let {
            it.dispose()
        }

        tabSelectionSubscription = completeProcessingInviteToken
            .execute(null)
            .subscribe({ }, { })
    }

    companion object {
        // Walks up the destination hierarchy until a tab destination or graph is found.
        @JvmStatic
        fun findTabGraphId(backStackEntry: NavBackStackEntry?): Int? {
            if (backStackEntry == null) return null

            return when (backStackEntry.destination.id) {
                R.id.homeFragment, R.id.home_nav_graph -> R.id.home_nav_graph
                R.id.exploreFragment, R.id.explore_nav_graph -> R.id.explore_nav_graph
                R.id.myLibraryFragment, R.id.my_library_nav_graph -> R.id.my_library_nav_graph
                R.id.profileFragment, R.id.profile_nav_graph -> R.id.profile_nav_graph
                R.id.sideMenuFragment, R.id.side_menu_nav_graph -> R.id.side_menu_nav_graph
                else -> findTabGraphId(backStackEntry.parent)
            }
        }
    }

    // Any id that is not a tab graph falls back to homeFragment, so callers always get a usable
    // destination.
    fun getFragmentIdForGraph(graphId: Int): Int {
        return when (graphId) {
            R.id.home_nav_graph -> R.id.homeFragment
            R.id.explore_nav_graph -> R.id.exploreFragment
            R.id.my_library_nav_graph -> R.id.myLibraryFragment
            R.id.profile_nav_graph -> R.id.profileFragment
            R.id.side_menu_nav_graph -> R.id.sideMenuFragment
            else -> R.id.homeFragment
        }
    }

    // Disposes any earlier subscription first, so each call leaves exactly one subscriber on
    // onboardingManager's state.
    fun observeOnboardingState() {
        onboardingStateSubscription?.let {
            it.dispose()
        }

        onboardingStateSubscription = subscribeFlowable(
            onboardingManager.observeState(),
            { },
            { }
        )
    }

    // The cast throws if tabBarManager is some other TabBarManager. tabId is only used in the log.
    // The scroll-to-top event goes to whichever tab is listening.
    fun reselectTab(tabId: Int) {
        val manager = tabBarManager as TabBarManagerImpl
        Logger2.log("Navigation reselectTab: ${TabBarManagerImpl.getTabName(tabId)}")
        manager.navigationEventSubject.onNext(Success(ScrollToTop()))
    }

    fun updateSelectedTab(tabId: Int) {
        // Only an existing DefinitionLambda state is replaced. Any other CourseEvent, or no value,
        // leaves the LiveData untouched.
        if (navigationStateLiveData.value is DefinitionLambda) {
            navigationStateLiveData.value = DefinitionLambda(tabId)
        }
    }
}
