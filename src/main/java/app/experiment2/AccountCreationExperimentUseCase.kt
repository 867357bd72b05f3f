/*
 * Single-kind use case (kind 4) that reports true only when the user is enrolled in a non-control
 * variant of the account creation experiment.
 */
package app.experiment2

import app.di2.ExperimentEnrollmentManager
import app.threading.ThreadExecutor
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class AccountCreationExperimentUseCase constructor(
    private val experimentManager: ExperimentEnrollmentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
    ) : UseCase<OnboardingPhase?, Boolean>(threadExecutor, postExecutionThread, 4) { // use case kind: single

    override fun createSingle(params: OnboardingPhase?): Single<Boolean> {
        // A null phase falls back to OnboardingPhase.Other, and only the first emission counts; a
        // null result, a control variant or any error yields false, so an empty stream also gives
        // false.
        return experimentManager.enrollOrObserve(OnboardingScreen.ACCOUNT_CREATION, params ?: OnboardingPhase.Other)
            .firstOrError()
            // Enrolled means a variant was given and it is not the control.
            .map { result -> result.getOrNull()?.isControl == false }
            .onErrorReturn { false }
    }
}
