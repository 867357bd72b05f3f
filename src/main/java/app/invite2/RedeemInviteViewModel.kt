/*
 * Builds one redeem-invite state for the UI from nine live inputs, using an injected combiner.
 * observeState starts a single shared subscription that pushes each combined state into a
 * BehaviorProcessor, so every caller gets the latest state at once. clear tears it down and emits
 * a cleared state, and the next observeState call builds it anew.
 */
package app.invite2

import app.course.details.PlayerModeManager
import app.home.state.ObserveLocalSettingsUseCase2
import app.invite.ObserveOpenAccessState
import app.invite.ObserveSubscriptionState
import app.localsettings.ObserveLocalSettings
import app.notification.usecase.ObserveNotificationBadge
import app.notification.usecase.ObserveNotificationPreferences
import app.usecase2.UserPreferenceChangeUseCase
import invite.InviteViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class RedeemInviteViewModel(
    private val observeRemoteNotification: ObserveNotificationBadge,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    private val isUserTrialStarted: ObserveOpenAccessState,
    private val isProcessingDeepLink: ObserveNotificationPreferences,
    private val isHomeLoadedUseCase: ObserveLocalSettingsUseCase2,
    private val isEnforcingPaywallDisplayUseCase: ObserveSubscriptionState,
    private val isOnboardingFinishedUseCase: ObserveLocalSettings,
    private val redeemInviteManager: InviteViewModel,
    private val playerModeManager: PlayerModeManager
) {
    /**
     * This is null before the first observeState call and after clear, and it keeps a second
     * combined subscription from being built.
     */
    private var subscription: Disposable? = null

    /**
     * Subscribers see the idle state until all nine inputs have emitted.
     */
    private val state = BehaviorProcessor.createDefault<Any>(RedeemInviteIdle)

    fun clear() {
        subscription?.dispose()
        redeemInviteManager.clear()
        subscription = null
        state.onNext(RedeemInviteCleared)
    }

    fun observeState(): Flowable<Any> {
        if (subscription == null) {
            val isSubscribed = isUserSubscribedUseCase.execute(null).distinctUntilChanged()
            val redeemState = redeemInviteManager.observeRedeemState()
            val isDeepLinkProcessing = isProcessingDeepLink.execute(null).distinctUntilChanged()

            val isNotificationShowing = observeRemoteNotification.execute(null).map { it.isPresent }
            // A false value skips the one-second wait. For example, with values false, true, false
            // within 300 ms, the first false passes through take(1), the true waits in the
            // debounce, and the second false passes at once. The debounce then yields only false,
            // which distinctUntilChanged drops, so true is never shown.
            val notificationHidden = isNotificationShowing.filter { !it }
            // The first value passes at once, later ones only after a one second debounce
            val notificationState = Flowable.merge(
                isNotificationShowing.take(1),
                notificationHidden,
                isNotificationShowing.skip(1).debounce(1, TimeUnit.SECONDS)
            ).distinctUntilChanged()

            val isTrialStarted = isUserTrialStarted.execute(null).distinctUntilChanged()
            val isPlayerExpanded = playerModeManager.observePlayerMode().map { it.isExpanded }.distinctUntilChanged()
            val isHomeLoaded = isHomeLoadedUseCase.execute(null).distinctUntilChanged()
            val isEnforcingPaywall = isEnforcingPaywallDisplayUseCase.execute(null)
            val isOnboardingFinished = isOnboardingFinishedUseCase.execute(null)

            // Nothing is emitted until every input has produced a value. After that, each new
            // input value calls the combiner with the latest nine.
            subscription = Flowable.combineLatest(
                isSubscribed,
                redeemState,
                isDeepLinkProcessing,
                notificationState.distinctUntilChanged(),
                isTrialStarted,
                isPlayerExpanded,
                isHomeLoaded,
                isEnforcingPaywall,
                isOnboardingFinished,
                RedeemInviteStateCombiner()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe { state.onNext(it) }
        }

        // hide stops callers from casting the result back to the processor and feeding it.
        return state
            .subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .hide()
            .distinctUntilChanged()
    }
}
