/*
 * Cancels the sleep timer held in the SleepTimerCacheHolder's cache; the base SingleUseCase
 * receives the executor and scheduler, and subscribers get whatever Single cancel() returns.
 */
package app.sleep

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.SingleUseCase

class CancelSleepTimerUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : SingleUseCase<Any, Void?>(threadExecutor, postExecutionThread) {

    /**
     * The parameter is ignored, so callers pass null.
     */
    override fun createSingle(param: Void?): Single<Any> =
        sleepTimerRepository.sleepTimerCache.cancel()
}
