/*
 * Shares one enrollment per experiment id among callers. The first caller starts an RxJava chain:
 * eligibility check, the two EnrollmentStepFunction stages, then a 10-second timeout. Callers for
 * the same id get that caller's ReplaySubject until it ends. The map of in-flight subjects is
 * guarded by this instance's monitor. Both the success and the error branch remove the entry, so a
 * later call starts a new enrollment.
 */
package app.di2

import app.experiment.ExperimentParams
import app.experiment.GetExperimentVariantUseCase
import caldelix.AssignNewCaldeLixUseCase
import app.onboarding.screens.ExperimentVariantModel
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.support.FetchUserStatusUseCase
import app.util.optional.Optional2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.AnalyticsManager as DomainMapper

class ExperimentEnrollmentManager(
    val getExperimentByIdUseCase: SynchronizeExperimentsUseCase,
    val enrollUserToExperiment: ExperimentEnrollmentUseCase,
    val isUserEligibleForEnrollmentUseCase: GetExperimentVariantUseCase,
    val assignNewCaldeLixUseCase: AssignNewCaldeLixUseCase,
    val getUserUseCase: FetchUserStatusUseCase,
    val analyticsManager: DomainMapper,
) {
    /**
     * Subscriptions of the started enrollments.
     */
    private val disposables = CompositeDisposable()

    /**
     * Enrollments in flight, keyed by experiment id.
     */
    private val inFlightSubjects = mutableMapOf<OnboardingScreen, ReplaySubject<Optional2<ExperimentVariantModel>>>()

    fun enrollOrObserve(
        id: OnboardingScreen,
        source: OnboardingPhase
    ): ReplaySubject<Optional2<ExperimentVariantModel>> {
        // Return an enrollment that is already in flight
        synchronized(this) {
            inFlightSubjects[id]?.let { return it }
        }

        // Created outside the lock, so if another thread registers first, this subject is dropped
        // unused.
        val newSubject = ReplaySubject.create<Optional2<ExperimentVariantModel>>()

        // Check again before registering the new subject
        synchronized(this) {
            // Second check closes the gap between the two locks, so only one chain starts per id.
            inFlightSubjects[id]?.let { return it }
            // Registered before subscribing, so callers arriving while the chain runs join it.
            inFlightSubjects[id] = newSubject
        }

        // Runs on the computation scheduler. A timeout or any upstream error reaches the error
        // branch below.
        disposables.add(
            isUserEligibleForEnrollmentUseCase.buildMaybe(ExperimentParams(id, source))
                .subscribeOn(Schedulers.computation())
                .flatMap(EnrollmentStepFunction(this, id, 1))
                .flatMap(EnrollmentStepFunction(this, id, 2))
                .timeout(10, TimeUnit.SECONDS)
                .subscribe(
                    {
                        // The cast is unchecked because the step functions return Single<*>.
                        @Suppress("UNCHECKED_CAST")
                        newSubject.onNext(it as Optional2<ExperimentVariantModel>)
                        // The value comes before completion, so the ReplaySubject replays both to
                        // late subscribers.
                        newSubject.onComplete()
                        // Removed only after the subject has terminated. A caller that fetched it
                        // just before removal still gets the replayed result.
                        synchronized(this) { inFlightSubjects.remove(id) }
                    },
                    {
                        // Errors, including the timeout, go to every observer. Removing the entry
                        // lets the next call retry.
                        newSubject.onError(it)
                        synchronized(this) { inFlightSubjects.remove(id) }
                    })
        )

        return newSubject
    }
}
