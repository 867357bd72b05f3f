/*
 * Adds a sleep timer option by handing the given SleepTimer to the holder's sleepTimerCache, and
 * runs through the UseCase base with the supplied executor and scheduler.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.sleep.model.SleepTimer
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder

class AddSleepTimerOptionUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<SleepTimer, Unit>(threadExecutor, postExecutionThread) {
    /**
     * The result is the cache's own add Completable, so its completion and errors are the
     * caller's.
     */
    override fun createCompletable(params: SleepTimer): Completable =
        sleepTimerRepository.sleepTimerCache.add(params)
}
