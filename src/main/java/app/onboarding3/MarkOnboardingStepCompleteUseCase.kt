/*
 * Marks one onboarding step, identified by an Int, as complete. It first runs the repository's
 * ensureStepsLoaded and only then chains the completeStep call, so the update follows the load.
 */
package app.onboarding3

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.rx.completable.h_2

/**
 * completeStep sits inside a lambda, so building this Completable does not call it.
 */
class MarkOnboardingStepCompleteUseCase(
    val onboardingStepsRepository: OnboardingStepsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Int, Any?>(threadExecutor, postExecutionThread, 1) {

    // d() runs the deferred step update once the first completable finishes
    public override fun createCompletable(params: Int): io.reactivex.rxjava3.core.Completable =
        onboardingStepsRepository.ensureStepsLoaded()
            .d(h_2({ onboardingStepsRepository.completeStep(params) }, 0))
}
