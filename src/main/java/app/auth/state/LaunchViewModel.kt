/*
 * Decides where the app goes at launch and reacts to the links the launch was opened with.
 * handleLaunchLinks first resets read-more content and the explore filters. It then takes exactly
 * one branch: course, invite, pack, subscriptions flow or moment token, in that order, and falls
 * back to loadContent. loadContent chains login, first-launch, onboarding, last-launch and user
 * lookups into one destination that it writes to state. Deep links go through
 * doOpenContentDeepLink, which falls back to loadContent when saving the link fails. Each running
 * subscription is held in its own field so it can be replaced, and onCleared disposes them all.
 */
package app.auth.state

import app.agenda.Sleep
import org.quasania.android.analytics.AnalyticsManager
import app.auth2.GetSessionFlowUseCase
import app.auth2.ObserveAuthStateUseCase
import app.auth2.ObserveLoginStateUseCase
import app.auth2.SaveTimestampUseCase
import app.backup.BackupHelper
import app.billing2.BelriRixUpdater
import app.coroutines.action.EventReducer
import app.course.download.PlaylistService
import app.deeplink.DeepLinkParser
import app.di2.ExperimentEnrollmentManager
import app.experiment.ClearExperimentsUseCase
import app.experiment.UpdateExperimentsUseCase
import app.filter2.FilterManagerScope
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.home.state.DisableExperimentInjectablePrimitive
import app.home.state.EnvironmentInjectablePrimitive
import app.invite5.BirthdayCodeUseCase
import app.invite5.InviteModel
import app.invite5.InviteModelUseCase
import app.invite5.RedeemInviteUseCase
import app.invite5.RedeemParams
import app.meditation.usecase.ClearContentUseCase
import app.navigation.LaunchNavigation
import app.notification.usecase.ObserveNotificationState
import app.notification.usecase.ProcessRemoteNotification
import app.onboarding.OnboardingStatusUseCase
import app.quavevia.QuaveViaManager
import course.GetCourseStatusUseCase
import app.remotenotification.mapping.RemoteNotificationMapper
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.Disposable
import app.rx.completable.RxDisposables
import app.state2.AppStateManager
import app.support.FetchUserUseCase
import app.update.UpdateManager
import app.usecase.PrefetchFaqUseCase
import app.util3.subscribeCompletable
import app.util3.subscribeSingle
import app.util3.subscribeWithError
import editprofile.UserViewItemMapper
import login.AddToFirstListUseCase
import login.AddToSecondListUseCase
import login.CombinedLoginStatusUseCase
import remote.notification.RemoteNotificationPayload
import subscription.Disposable as RxDisposable
import util.collections.DisposableUtils

class LaunchViewModel(
    private val eventProcessor: EventReducer,
    private val disableExperimentInjectablePrimitive: DisableExperimentInjectablePrimitive,
    private val environmentInjectablePrimitive: EnvironmentInjectablePrimitive,
    private val isUserLoggedIn: ObserveLoginStateUseCase,
    private val shouldShowOnboardingFlow: OnboardingStatusUseCase,
    val isFirstLaunch: GetSessionFlowUseCase,
    private val saveRemoteNotification: ProcessRemoteNotification,
    private val getInviteLink: BirthdayCodeUseCase,
    private val redeemInviteLink: RedeemInviteUseCase,
    private val saveReceivedInviteLink: InviteModelUseCase,
    private val getOrUpdateUser: FetchUserUseCase,
    private val initializeSmartDownloadSettings: PlaylistService,
    disableExperiments: ClearExperimentsUseCase,
    val resetReadMoreExtendedPacks: ClearContentUseCase,
    private val resetReadMoreExtendedCourses: GetCourseStatusUseCase,
    private val getLastTimeAppWasLaunched: ObserveAuthStateUseCase,
    private val updateLastTimeAppWasLaunched: SaveTimestampUseCase,
    private val getCurrentDeepLink: ObserveNotificationState,
    private val updateAllContent: PrefetchFaqUseCase,
    private val updateExperimentsUseCase: UpdateExperimentsUseCase,
    private val setForcedLogoutInProgressUseCase: AddToFirstListUseCase,
    private val isForcedLogoutInProgressUseCase: CombinedLoginStatusUseCase,
    private val setUserInitiatedLogoutInProgressUseCase: AddToSecondListUseCase,
    private val userDomainMapper: UserViewItemMapper,
    private val domainMapper: RemoteNotificationMapper,
    private val deepLinkMapper: DeepLinkParser,
    private val analyticsManager: AnalyticsManager,
    private val agendaWidgetManager: Sleep,
    private val quaveViaManager: QuaveViaManager,
    val cloudBackupManager: BackupHelper,
    private val updateVersionManager: UpdateManager,
    private val belriRixManager: BelriRixUpdater,
    private val exploreFilterManager: FilterManagerScope,
    private val appStateManager: AppStateManager,
    private val experimentManager: ExperimentEnrollmentManager
) : BaseViewModel() {

    // Built on first access, so userDomainMapper is not touched until the view asks for the state.
    val viewState: LaunchViewState by lazy {
        LaunchViewState(userDomainMapper)
    }

    // Within this class it is only ever reset, in onCleared.
    private var pendingNavigation: LaunchNavigation? = null

    // loadContent reads this to avoid restarting a running load, and handleLaunchLinks disposes it
    // first so that a new link always wins over an older load.
    private var contentDisposable: Disposable? = null
    private var initializationDisposable: Disposable? = null
    private var navigationDisposable: Disposable? = null
    private var inviteDisposable: Disposable? = null
    // This and inviteDisposable go back to null only on error. After a success they stay set, so
    // later invite links in the same view model are ignored.
    private var redeemDisposable: Disposable? = null
    private var userProfileDisposable: RxDisposable? = null
    private var resetDisposable: Disposable? = null
    private var deferredDeepLinkDisposable: Disposable? = null
    private var logoutDisposable: RxDisposable? = null

    // Two fields use RxDisposables instead of DisposableUtils because they hold the other
    // Disposable type.
    override fun onCleared() {
        contentDisposable?.let { DisposableUtils.dispose(it) }
        navigationDisposable?.let { DisposableUtils.dispose(it) }
        initializationDisposable?.let { DisposableUtils.dispose(it) }
        inviteDisposable?.let { DisposableUtils.dispose(it) }
        redeemDisposable?.let { DisposableUtils.dispose(it) }
        userProfileDisposable?.let { RxDisposables.dispose(it) }
        deferredDeepLinkDisposable?.let { DisposableUtils.dispose(it) }
        resetDisposable?.let { DisposableUtils.dispose(it) }
        logoutDisposable?.let { RxDisposables.dispose(it) }
        pendingNavigation = null
        super.onCleared()
    }

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    fun handleLaunchLinks(
        inviteLink: String?,
        course: String?,
        subscriptionsFlow: String?,
        pack: String?,
        status: String?,
        momentToken: String?,
        startPosition: String?,
        interruptPosition: String?,
        action: String?
    ) {
        contentDisposable?.let { DisposableUtils.dispose(it) }
        resetDisposable?.let { DisposableUtils.dispose(it) }

        // Completable.defer waits to build the pack reset until the course reset has completed, so
        // the two run one after the other. A failure is only reported under the given message.
        resetDisposable = resetReadMoreExtendedCourses.buildFlowFor(null)
            .andThen(Completable.defer { resetReadMoreExtendedPacks.buildFlowFor(null) })
            .subscribeWithError("Failed resetting read more extended content")
        exploreFilterManager.clearFilters() // Reset the explore filter state

        val launchState = state
        // The literal text "null" counts as absent. A course link is honoured only before any
        // destination exists or after a LaunchError. Once the state is loaded, a course link falls
        // through to the checks below.
        if (course != null && course != "null" && (launchState.value == null || launchState.value is LaunchError)) {
            // A missing status counts as "started"
            val isStartAllowed = (status ?: "started") == "started"
            // Bad numbers are dropped rather than thrown: "12" gives 12, "abc" gives null.
            val startPositionValue = startPosition?.toIntOrNull()
            val interruptPositionValue = interruptPosition?.toIntOrNull()
            // This is null when no action was passed, true only for "stopPlayer", and false for
            // any other action.
            val stopPlayer = action?.let { it == "stopPlayer" }
            doOpenContentDeepLink(
                deepLinkMapper.courseLink(
                    course,
                    pack,
                    startPositionValue,
                    isStartAllowed,
                    interruptPositionValue,
                    stopPlayer,
                    null,
                    null
                )
            )
            return
        }

        // Links containing "share" skip this branch and are checked as pack, subscriptions or
        // moment links.
        if (inviteLink != null && inviteLink != "null" && !inviteLink.contains("share")) {
            // A user who is already loaded redeems the code at once. Otherwise the link is stored
            // with the flag true, and nothing else here redeems it.
            if (launchState.value is LaunchLoaded) {
                if (redeemDisposable == null) {
                    redeemDisposable = redeemInviteLink(RedeemParams(inviteLink))
                        .subscribeSingle(
                            { _ -> analyticsManager.trackInviteRedeemed(inviteLink) },
                            { _ -> redeemDisposable = null }
                        )
                }
            } else if (inviteDisposable == null) {
                inviteDisposable = saveReceivedInviteLink(InviteModel(inviteLink, true))
                    .subscribeCompletable(
                        { analyticsManager.trackInviteReceived(inviteLink) },
                        { _ -> inviteDisposable = null }
                    )
            }
            // This returns even when a subscription was already running, so a repeated invite link
            // does nothing while the first is in flight.
            return
        }

        // Pack, subscriptions and moment links are checked in this order, and the first one that
        // is present is the only one opened.
        if (pack != null && pack != "null") {
            doOpenContentDeepLink(deepLinkMapper.packLink(pack))
            return
        }

        if (subscriptionsFlow != null && subscriptionsFlow != "null") {
            doOpenContentDeepLink(deepLinkMapper.subscriptionsLink(subscriptionsFlow))
            return
        }

        if (momentToken != null && momentToken != "null") {
            doOpenContentDeepLink(deepLinkMapper.sharedMomentLink(momentToken))
            return
        }

        // This is reached only when no link branch applied.
        loadContent()
    }

    fun loadContent() {
        // The time is taken before the chain runs, so the saved launch time is the moment the load
        // began, not when it finished.
        val currentTimeMillis = System.currentTimeMillis()

        // A load that is still running is left alone
        val disposable = contentDisposable
        // After handleLaunchLinks has disposed the old subscription, isDisposed is true, so a
        // fresh load starts here.
        if (disposable != null && !disposable.isDisposed) {
            return
        }
        contentDisposable?.let { DisposableUtils.dispose(it) }

        // Each use case gets the previous step's result as its input. firstOrError keeps only the
        // first emission and fails if the stream completes empty.
        val launchSingle = disableExperimentInjectablePrimitive
            .observe { isUserLoggedIn.buildFlowFor(null) }
            .flatMap { isLoggedIn -> isFirstLaunch.buildFlowFor(isLoggedIn) }
            .flatMap { firstLaunch -> shouldShowOnboardingFlow.buildFlowFor(firstLaunch) }
            .flatMap { showOnboarding -> getLastTimeAppWasLaunched.buildFlowFor(showOnboarding) }
            .firstOrError()
            .flatMap { lastLaunch -> getOrUpdateUser.buildFlowFor(lastLaunch) }
            .flatMap { destination ->
                updateLastTimeAppWasLaunched.buildFlowFor(currentTimeMillis).toSingleDefault(destination)
            }

        // Errors are swallowed, so a failed load leaves state as it was.
        contentDisposable = launchSingle.subscribeSingle(
            { destination -> state.value = destination },
            { _ -> }
        )
    }

    // The previous navigation is disposed so that only the newest link is saved and tracked.
    fun doOpenContentDeepLink(payload: RemoteNotificationPayload) {
        navigationDisposable?.let { DisposableUtils.dispose(it) }
        val model = domainMapper.toModel(payload)
        // The deep link is tracked only after the notification model has been saved without error.
        navigationDisposable = saveRemoteNotification(model)
            .subscribeCompletable(
                { analyticsManager.trackDeepLinkOpened(model) },
                { _ ->
                    // Receiving failed deep link result, ignoring, just proceeding to the regular feed content
                    loadContent()
                }
            )
    }
}
