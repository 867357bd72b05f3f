package app.navigation7

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.ObserveLoginStateUseCase
import app.auth2.SignOutUseCase
import caldelix.IsUserEnrolledInIc3Variant
import app.home.state.ObserveLocalSettingsUseCase
import app.meditation.usecase.RefreshContentUseCase
import app.cache.usecases.SetCacheEnabledUseCase
import app.support.FetchUserUseCase
import app.course.tags.CourseTagsExecutor
import onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase
import app.home.navigation.PushRegistrar
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.model.DarkModeUserAttribute
import app.model.DarkModeSetting
import app.course.details.PlayerModeManager
import app.scroll.widgets.TabBarManager
import app.scroll.widgets.ScrollToTop
import app.update.UpdateManager
import app.cache.trace.TraceCache
import app.cache.trace.AnalyticsScreen
import app.intro3.CaldeLixNotificationManager
import app.state2.AppStateManager
import app.interruption.InterruptionManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.util.optional.Success
import app.log.Logger2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.R
import app.startup.tasks.StartupTasks
import io.reactivex.rxjava3.core.Completable
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl

/**
 * Holds the main tab bar's navigation and startup state. Each stream it starts is kept in its own
 * Disposable field or in disposables, so it can be restarted or torn down on its own.
 */
class MainTabsViewModel(
    private val isUserLoggedIn: ObserveLoginStateUseCase,
    private val clearUserSessionCache: SignOutUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val getDarkModeSetting: ObserveLocalSettingsUseCase,
    private val updateContent: RefreshContentUseCase,
    private val setShouldShowBatteryOptimizationDialogUseCase: SetCacheEnabledUseCase,
    private val getShouldShowBatteryOptimizationDialogUseCase: app.cache.usecases.ObserveCacheUseCase,
    private val getOrUpdateUser: FetchUserUseCase,
    private val getCourseTagsToMediaEventUseCase: CourseTagsExecutor,
    private val markOnboardingHomeScreenAsDisplayedUseCase: MarkOnboardingHomeScreenAsDisplayedUseCase,
    private val remoteNotificationManager: PushRegistrar,
    private val analyticsManager: AnalyticsManager,
    private val playerModeManager: PlayerModeManager,
    private val tabBarManager: TabBarManager,
    private val updateVersionManager: UpdateManager,
    private val performanceMonitor: TraceCache,
    private val caldeLixNotificationManager: CaldeLixNotificationManager,
    private val appStateManager: AppStateManager,
    private val interruptionCoordinator: InterruptionManager,
    private val authRepository: StartupTasks,
    private val isForcedLogoutInProgressCache: IsForcedLogoutInProgressCacheImpl,
    private val caldeLixNavigationManager: app.completion.CaldeLixCoordinator,
    private val outOfSpaceAlertDialogCache: org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl,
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
    private var caldeLixSubscription: Disposable? = null
    private var outOfSpaceSubscription: Disposable? = null
    private var batteryOptimizationSubscription: Disposable? = null
    private var courseTagsSubscription: Disposable? = null
    val loadingStateLiveData = MutableLiveData<Any?>()

    // Besides this model's own subscriptions, this drops the tab bar load-time entries from performanceMonitor. A later screen
    // therefore starts those traces afresh.
    override fun onCleared() {
        clearSubscriptions()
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
        settingsSubscription?.let {
            it.dispose()
        }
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
        caldeLixSubscription?.dispose()
        caldeLixNavigationManager.reset()
        outOfSpaceSubscription?.dispose()
        batteryOptimizationSubscription?.dispose()
        updateSubscription?.let {
            it.dispose()
        }
    }

    companion object {
        // Walks up the destination hierarchy until a tab destination or graph is found.
        @JvmStatic
        fun findTabGraphId(backStackEntry: NavBackStackEntry?): Int? = findTabGraphId(backStackEntry?.destination)

        private fun findTabGraphId(destination: NavDestination?): Int? {
            if (destination == null) return null

            return when (destination.id) {
                R.id.homeFragment, R.id.home_nav_graph -> R.id.home_nav_graph
                R.id.exploreFragment, R.id.explore_nav_graph -> R.id.explore_nav_graph
                R.id.myLibraryFragment, R.id.my_library_nav_graph -> R.id.my_library_nav_graph
                R.id.profileFragment, R.id.profile_nav_graph -> R.id.profile_nav_graph
                R.id.sideMenuFragment, R.id.side_menu_nav_graph -> R.id.side_menu_nav_graph
                else -> findTabGraphId(destination.parent)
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

    // The cast throws if tabBarManager is some other TabBarManager. tabId is only used in the log.
    // The scroll-to-top event goes to whichever tab is listening.
    // The start's steps when the signed-in app opens on the tab bar, as the compiled form's lambdas
    // run them: the content update (CaldeLixFetcher 0; a failed refresh leaves the store as it was)
    // and the dark mode setting, sent to analytics as a user attribute on each change
    // (PlayerEventHandler 14). The settings sync (CaldeLixFetcher 1, SyncSettingsUseCase) is not built.
    fun onTabBarShown() {
        updateSubscription?.dispose()
        updateSubscription = updateContent.buildFlowFor(null)
            .subscribe({}, { Logger2.debug("Content refresh failed", it) })
        settingsSubscription?.dispose()
        settingsSubscription = getDarkModeSetting.buildSingle(null)
            .subscribe({
                analyticsManager.updateDarkModeSettings(DarkModeUserAttribute.fromId((it as DarkModeSetting).value))
            }, { Logger2.debug("Dark mode setting not read", it) })
    }

    // The signed-out path (the compiled form's CaldeLixTask 2): once the signed-in state flips to signed out (a
    // forced logout evicts the stored token), the session's data is cleared and Logout2 goes to the tab bar, which
    // opens the auth screen. The clearing empties the preferences too; a forced logout's flag is kept for that screen.
    // The start (LaunchViewModel.loadContent's first step): with no session, Logout2 opens the auth screen at once; a
    // session is refreshed from the backend (ObserveLoginStateUseCase), and one it refuses is dropped
    // (AuthErrorInterceptor), which the flip below sees.
    fun observeLogout() {
        logoutSubscription?.dispose()
        userStateSubscription?.dispose()
        userStateSubscription = authRepository.observeAuthChanges().firstElement()
            .doOnSuccess { if (it == false) navigationStateLiveData.postValue(Logout2.instance) }
            .filter { it == true }.flatMapPublisher { isUserLoggedIn.buildSingle(null) }
            .subscribe({}, { Logger2.debug("User not refreshed", it) })
        logoutSubscription = authRepository.observeAuthChanges().skip(1).filter { it == false }.firstElement()
            .flatMapSingle { isForcedLogoutInProgressCache.observe().firstOrError() }
            .flatMapCompletable { forced ->
                clearUserSessionCache.buildFlowFor(null).andThen(
                    if (forced.getOrNull() == true) isForcedLogoutInProgressCache.add(true) else Completable.complete()
                )
            }
            .subscribe({ navigationStateLiveData.postValue(Logout2.instance) }, { Logger2.debug("Logout not cleared", it) })
    }

    // The intro course's completion sheets: the coordinator's actions (PlayerEventHandler 6's mapping) open the part's
    // or the day's sheet.
    fun observeCaldeLixCompletion() {
        caldeLixSubscription?.dispose()
        caldeLixSubscription = caldeLixNavigationManager.actions.subscribe {
            when (it) {
                is app.completion.ShowDayComplete -> navigationStateLiveData.postValue(NavigateToCaldeLixDayPostPlay(it.dayIndex))
                is app.completion.ShowPartComplete -> navigationStateLiveData.postValue(NavigateToCaldeLixPartPostPlay(it.partIndex))
            }
        }
        caldeLixNavigationManager.observeCompletion()
    }

    // The download error dialog (the compiled form's isDownloadFailedDueToOutOfSpace and markOutOfSpaceDialogDisplayed,
    // over the flag the offline content manager sets when a download runs out of space): shown while the flag is set,
    // until it is acknowledged.
    fun observeOutOfSpaceError() {
        outOfSpaceSubscription?.dispose()
        outOfSpaceSubscription = outOfSpaceAlertDialogCache.observe().filter { it.getOrNull() == true }
            .subscribe({ navigationStateLiveData.postValue(OutOfSpaceDownloadErrorDialog.instance) }, { Logger2.debug("Download error not read", it) })
    }

    fun acknowledgeOutOfSpaceError() {
        disposables.add(outOfSpaceAlertDialogCache.add(false).subscribe({}, { Logger2.debug("Download error not acknowledged", it) }))
    }

    // The battery saving dialog (CaldeLixCallable 0's 30 s timer, then CaldeLixTask 0): the flag the first playback
    // stores; either of the dialog's buttons stores that it was shown (TabBarEventLambda 5/7), so it shows once.
    fun observeBatteryOptimizationDialog() {
        batteryOptimizationSubscription?.dispose()
        batteryOptimizationSubscription = getShouldShowBatteryOptimizationDialogUseCase.buildSingle(null).filter { it == true }
            .firstElement().flatMapCompletable { Completable.timer(30L, java.util.concurrent.TimeUnit.SECONDS) }
            .subscribe({ navigationStateLiveData.postValue(DisplayBatteryOptimizationDialog.instance) }, { Logger2.debug("Battery saving flag not read", it) })
    }

    fun dismissBatteryOptimizationDialog() {
        disposables.add(setShouldShowBatteryOptimizationDialogUseCase.buildFlowFor(false).subscribe({}, { Logger2.debug("Battery saving flag not stored", it) }))
    }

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
