/*
 * Removes the stored sleep timer from the SleepTimerCacheHolder's cache; the Completable comes
 * straight from evict(), and the base UseCase receives the executor and scheduler.
 */
package app.sleep

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.UseCase

class EvictSleepTimerUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit, Unit>(threadExecutor, postExecutionThread) {

    override fun buildCompletable(): Completable =
        sleepTimerRepository.sleepTimerCache.evict()
}
