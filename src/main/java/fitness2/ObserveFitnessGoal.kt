/*
 * Streams whether a fitness goal is set by mapping each value of the goal cache through
 * hasFitnessGoal.
 */
package fitness2

import app.fitness2.FitnessCacheHolder
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Flowable

class ObserveFitnessGoal(
    private val fitnessRepository: FitnessCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {

    /**
     * distinctUntilChanged drops consecutive equal results, so subscribers only see changes.
     */
    override fun createFlowable(params: Any?): Flowable<*> =
        fitnessRepository.fitnessGoalCache.observe().map(::hasFitnessGoal).distinctUntilChanged();

}
