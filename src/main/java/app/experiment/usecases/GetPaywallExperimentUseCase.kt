package app.experiment.usecases

import app.di2.ExperimentEnrollmentManager
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class GetPaywallExperimentUseCase(
    private val experimentManager: ExperimentEnrollmentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Enrolls the user in the paywall experiment, or reads the existing enrollment, and reports
     * whether they are in the variant.
     */
    override fun createSingle(params: Any?): io.reactivex.rxjava3.core.Single<Boolean> {
        val enrollment = experimentManager.enrollOrObserve(
            id = OnboardingScreen.PAYWALL,
            source = OnboardingPhase.Other,
        )
        // Any failure during enrollment is turned into false, so the control experience is used.
        // In the variant means a variant was given and it is not the control.
        return enrollment.firstOrError()
            .map { result -> result.getOrNull()?.isControl == false }
            .onErrorReturn { false }
    }
}
