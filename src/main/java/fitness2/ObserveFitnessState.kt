/*
 * Streams the stored fitness setting as a Boolean and emits only when it changes. hasFitnessState
 * maps an absent value to false.
 */
package fitness2

import app.fitness2.FitnessCacheHolder
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Optional2

class ObserveFitnessState(
    private val fitnessRepository: FitnessCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {

    /**
     * For cache values Empty, Success(false) and Success(true), the mapped values are false, false
     * and true, which reach subscribers as false, then true.
     */
    override fun createFlowable(params: Any?): Flowable<*> =
        fitnessRepository.fitnessCache.observe().map(::hasFitnessState)
            .distinctUntilChanged()
            .distinctUntilChanged();
}

/** Whether the fitness setting is on; no stored value counts as off. */
private fun hasFitnessState(value: Optional2<Boolean>): Boolean = value.getOrNull() == true
