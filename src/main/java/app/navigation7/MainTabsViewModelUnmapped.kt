package app.navigation7

import app.player.ClearCurrentlyPlayingTrack
import app.player.GetCurrentlyPlayingTrack
import app.home.state.SyncSettingsUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.offline.ObserveDownloadedPacksUseCase
import app.offline.MarkOutOfSpaceDialogDisplayed
import app.offline.UpdateCoursesForUnsubscribedUser
import app.notifications2.ReminderSettingsObserver
import app.invite5.InviteFlagUseCase
import app.dismiss.GetExtendedSettingsDismissEventData
import app.sleep.ObserveBelneVioDismissUseCase
import app.invite.DeepLinksTrialCompletable
import app.invite.CompleteOpenAccessInvite
import login.CombinedLoginStatusUseCase
import app.onboarding.AnalyticsStateUseCase
import app.onboarding.SetAnalyticsEnabledUseCase
import app.mapping6.CourseViewModelMapper
import app.setup2.StartupTasks
import app.migration.AppMigrationRunner
import app.invite2.RedeemInviteViewModel
import app.subscription.SubscriptionDeps
import app.cache4.ClearCacheUseCase
import app.audio.AudioCacheRequest
import meditation.settings.analytics.TalvoVioEventLogger
import meditation.settings.analytics.BelneVioEventLogger
import app.callbacks4.LoggedInStateObserver
import app.agenda.SyncAgendaItems
import app.util3.subscribeFlowable
import app.util3.subscribeWithError
import io.reactivex.rxjava3.kotlin.plusAssign

/*
 * Members of MainTabsViewModel moved out of it, with the constructor parameters that only they or the
 * compiled form's lambdas of another version (PlayerEventHandler, TabBarLambda, TabBarEventLambda,
 * CaldeLixTask, CaldeLixResultHandler, CaldeLixFetcher 1) read. Their types are in no file
 * (ClearCurrentlyPlayingTrack, GetCurrentlyPlayingTrack, MarkOutOfSpaceDialogDisplayed,
 * UpdateCoursesForUnsubscribedUser, GetExtendedSettingsDismissEventData, the app.onboarding use cases,
 * LoggedInStateObserver) or don't build yet (SyncSettingsUseCase over the R8 hub
 * ObserveHomeStateUseCase, RedeemInviteViewModel, InviteFlagUseCase, TalvoVioEventLogger...). Out of the
 * build.
 *
 * Constructor parameters:
 * private val updateCoursesForUnsubscribedUser: UpdateCoursesForUnsubscribedUser,
 * private val getCurrentlyPlayingTrack: GetCurrentlyPlayingTrack,
 * private val clearCurrentlyPlayingTrack: ClearCurrentlyPlayingTrack,
 * private val sendLocalSettingsToRemote: SyncSettingsUseCase,
 * private val getCourseById: GetCourseByIdUseCase,
 * private val isDownloadFailedDueToOutOfSpace: ObserveDownloadedPacksUseCase,
 * private val markOutOfSpaceDialogDisplayed: MarkOutOfSpaceDialogDisplayed,
 * private val shouldShowEnableRemindersUseCase: ReminderSettingsObserver,
 * private val completeProcessingInviteToken: InviteFlagUseCase,
 * private val getExtendedSettingsDismissEventData: GetExtendedSettingsDismissEventData,
 * private val getBelneVioBottomSheetDismissEventDataUseCase: ObserveBelneVioDismissUseCase,
 * private val shouldShowTrialStarted: DeepLinksTrialCompletable,
 * private val isForcedLogoutInProgressUseCase: CombinedLoginStatusUseCase,
 * private val dismissOpenAccessStartedUseCase: CompleteOpenAccessInvite,
 * private val isGuestPassWelcomeDisplayedUseCase: AnalyticsStateUseCase,
 * private val setGuestPassWelcomeDisplayedUseCase: SetAnalyticsEnabledUseCase,
 * private val courseDomainMapper: CourseViewModelMapper,
 * private val updateContentManager: StartupTasks,
 * private val appUpdateManager: AppMigrationRunner,
 * private val onboardingManager: RedeemInviteViewModel,
 * private val restorePurchaseManager: SubscriptionDeps,
 * private val clearCacheFolder: ClearCacheUseCase,
 * private val cachedAssetsManager: AudioCacheRequest,
 * private val practiceSettingsEventLogger: TalvoVioEventLogger,
 * private val logoutManager: LoggedInStateObserver,
 * private val updateUserAgendaSettingsUseCase: SyncAgendaItems,
 * private val sleepEventLogger: BelneVioEventLogger
 *
 * From onCleared():
 *         practiceSettingsEventLogger.sessionDismissDisposable?.let {
 *             it.dispose()
 *         }
 *         practiceSettingsEventLogger.dismissDisposable?.let {
 *             it.dispose()
 *         }
 *         sleepEventLogger.clearDisposable?.let {
 *             it.dispose()
 *         }
 *
 * From clearSubscriptions():
 *         // Resets the collaborators along with the subscriptions that watch them, so a new observe
 *         // call does not pick up state left from an earlier run.
 *         onboardingManager.reset()
 */

// Kept in disposables, so this is cancelled by clearSubscriptions and onCleared like the other
// calls.
fun MainTabsViewModel.clearPlaybackState() {
    disposables += subscribeWithError(
        clearCurrentlyPlayingTrack.execute(null),
        "TabBarViewModel, clearPlaybackState"
    )
}

// The old subscription is disposed before a new one is made, so repeated calls never leave two
// running. Success and error are both ignored on purpose, so a failure does not crash the app.
fun MainTabsViewModel.subscribeToTabBarUpdates() {
    tabSelectionSubscription?.let {
        it.dispose()
    }

    tabSelectionSubscription = completeProcessingInviteToken
        .execute(null)
        .subscribe({ }, { })
}

// Disposes any earlier subscription first, so each call leaves exactly one subscriber on
// onboardingManager's state.
fun MainTabsViewModel.observeOnboardingState() {
    onboardingStateSubscription?.let {
        it.dispose()
    }

    onboardingStateSubscription = subscribeFlowable(
        onboardingManager.observeState(),
        { },
        { }
    )
}
