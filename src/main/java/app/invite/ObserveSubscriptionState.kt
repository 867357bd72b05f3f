/*
 * Emits a pair of (paywall-enforcing setting, user subscribed) and re-emits whenever either part
 * changes, so a caller can react to both values together.
 */
package app.invite

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.usecase2.UserPreferenceChangeUseCase
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveSubscriptionState(
    private val localSettingsRepository: LocalSettingsRepository,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Pair<Boolean, Boolean>>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(parameter: Void?): Flowable<Pair<Boolean, Boolean>> {
        // An unset setting counts as false, and consecutive equal values are filtered out.
        val isEnforcingPaywallState = localSettingsRepository.isEnforcingPaywallDisplayCache.observe()
            .map { it.orElse(false) }
            .distinctUntilChanged()

        // Subscription state is read from the user repository held by the injected use case, not
        // by running that use case.
        val isSubscribedState = isUserSubscribedUseCase.userRepository.observeUser()
            .map(User::isSubscribed)
            .distinctUntilChanged()

        // No pair is emitted until both streams have produced at least one value.
        return Flowable.combineLatest(isEnforcingPaywallState, isSubscribedState) { isEnforcingPaywall, isSubscribed -> isEnforcingPaywall to isSubscribed }
    }
}
