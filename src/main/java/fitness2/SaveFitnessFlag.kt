/*
 * Writes a fitness flag supplied by the caller into the fitness cache.
 */
package fitness2

import app.fitness2.FitnessCacheHolder
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Completable

class SaveFitnessFlag(
    private val fitnessRepository: FitnessCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(
    threadExecutor,
    postExecutionThread,
    1
) {

    /**
     * params must be a Boolean. Null or any other type fails the cast and throws before anything
     * is written.
     */
    override fun createCompletable(params: Any?): Completable {
        val hasFitness = params as Boolean;
        return fitnessRepository.fitnessCache.add(hasFitness);
    }
}
