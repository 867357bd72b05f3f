/*
 * Enrolls a variant through ExperimentRepository as a Completable, built on the executor and
 * scheduler passed to the UseCase base.
 */
package app.di2

import app.threading.ThreadExecutor
import app.experiment3.ExperimentRepository
import app.onboarding.screens.ExperimentVariantModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ExperimentEnrollmentUseCase(
    private val experimentRepository: ExperimentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: Any?): Completable {
        // params must be an ExperimentVariantModel; any other value, including null, makes this
        // cast throw.
        return experimentRepository.enrollVariant(params as ExperimentVariantModel)
    }
}
