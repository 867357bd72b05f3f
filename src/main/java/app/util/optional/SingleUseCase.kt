package app.util.optional

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single

/**
 * A use case that gives one [T]: subclasses build the Single for the given params, and buildMaybe runs it on the
 * thread executor as every other use case does. The result type comes first, as its subclasses name them.
 */
abstract class SingleUseCase<T : Any, P>(threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) :
    UseCase<P, T>(threadExecutor, postExecutionThread) {

    abstract override fun createSingle(params: P): Single<T>
}
