/*
 * Reports whether the user is in a non-control variant of the INTRO_COURSE_3 onboarding
 * experiment, as a Single built from the first enrollment value only.
 */
package caldelix

import app.di2.ExperimentEnrollmentManager
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class IsUserEnrolledInIc3Variant(
    val experimentManager: ExperimentEnrollmentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(
    threadExecutor,
    postExecutionThread
) {
    override fun createSingle(void: Void?): Single<Boolean> {
        return observeEnrollment()
    }

    fun observeEnrollment(): Single<Boolean> {
        // A missing variant maps to false. Any error also yields false, including the one
        // firstOrError raises on an empty source.
        return experimentManager
            .enrollOrObserve(OnboardingScreen.INTRO_COURSE_3, OnboardingPhase.Other)
            .firstOrError()
            // Enrolled means a variant was given and it is not the control.
            .map { variant -> variant.getOrNull()?.isControl == false }
            .onErrorReturn { false }
    }
}
