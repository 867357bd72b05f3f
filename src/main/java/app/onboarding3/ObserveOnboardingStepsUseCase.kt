/*
 * Exposes the repository's onboarding-steps stream to subscribers. The use case takes no input and
 * relays each step value without mapping it.
 */
package app.onboarding3

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable as g_2

/**
 * Only createFlowable is overridden here, and the base class gets 2 where the completable use
 * cases pass 1.
 */
class ObserveOnboardingStepsUseCase(
    val onboardingStepsRepository: OnboardingStepsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    // r() drops consecutive duplicates
    public override fun createFlowable(params: Void?): g_2<OnboardingSteps> =
        onboardingStepsRepository.observeSteps()
            .r()
}
