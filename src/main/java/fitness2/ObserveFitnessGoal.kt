package fitness2

import app.fitness2.FitnessCacheHolder
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Flowable

import qw.p1_2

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
     * Maps the fitness goal cache through hasFitnessGoal and suppresses repeated equal values.
     */
    override fun createFlowable(params: Any?): Flowable<*> =
        p1_2(fitnessRepository.fitnessGoalCache.observe(), ::hasFitnessGoal, 0).distinctUntilChanged();

}
