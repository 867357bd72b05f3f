/*
 * Turns one value of the enrollment chain into the next Single, with the stage fixed at
 * construction deciding how the input is read: stage 1 expects an eligibility Boolean and stage 2
 * expects an ExperimentResult. The manager chains stage 1 and then stage 2 with flatMap, so each
 * stage's input must match what the previous step emits.
 */
package app.di2

import app.onboarding.screens.ExperimentVariantModel
import app.onboarding.screens.OnboardingScreen
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

// Stage 1 loads the experiment once the user is eligible; the other stage finishes the enrollment.
class EnrollmentStepFunction(
    private val mgr: ExperimentEnrollmentManager,
    private val expId: OnboardingScreen,
    private val stage: Int,
) : (Any?) -> Single<*> {
    override fun invoke(value: Any?): Single<*> = when (stage) {
        1   -> run {
            val eligible = value as Boolean
            // An ineligible user skips the lookup and goes on with ExperimentResult.DEFAULT, so
            // stage 2 still runs.
            if (eligible) mgr.getExperimentByIdUseCase.buildMaybe(expId) else Single.just(ExperimentResult.DEFAULT)
        }
        else -> run {
            val state  = value as ExperimentResult
            val ready  = state.isReadyForActivation
            val model  = state.experimentVariantModel
            val emitter: Single<Optional2<ExperimentVariantModel>> =
                if (ready && model != null) {
                    // Only a non-control variant of INTRO_COURSE_3 runs the extra assignment
                    // before the model is emitted.
                    val onboard = if (expId == OnboardingScreen.INTRO_COURSE_3 && !model.isControl)
                        mgr.assignNewCaldeLixUseCase.buildCompletable()
                    else
                        Completable.complete()
                    // Any error from the assignment becomes Empty, so stage 2 itself never fails
                    // on this path.
                    onboard.andThen(Single.fromCallable<Optional2<ExperimentVariantModel>> { Success(model) })
                        .onErrorReturnItem(Empty)
                } else {
                    // A model that is not ready for activation is still emitted, but no assignment
                    // runs.
                    Single.just(if (model != null) Success(model) else Empty)
                }
            emitter
        }
    }
}
