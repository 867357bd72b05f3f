package app.util.optional

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

/**
 * A use case that streams [T]: subclasses build the Flowable for the given params, and buildSingle
 * runs it on the thread executor as every other use case does. The result type comes first, as its
 * subclasses name them.
 */
abstract class FlowableUseCase<T : Any, P>(threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) :
    UseCase<P, T>(threadExecutor, postExecutionThread) {

    abstract override fun createFlowable(params: P): Flowable<T>
}
