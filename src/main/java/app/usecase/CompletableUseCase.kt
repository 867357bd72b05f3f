package app.usecase

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

/**
 * A use case that only completes: subclasses build the work for the given params, and
 * buildFlowFor runs it on the thread executor as every other use case does.
 */
abstract class CompletableUseCase<P>(threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) :
    UseCase<P, Unit>(threadExecutor, postExecutionThread) {

    abstract fun buildCompletable(params: P): Completable

    override fun createCompletable(params: P): Completable = buildCompletable(params)
}
