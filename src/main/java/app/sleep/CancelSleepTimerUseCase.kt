package app.sleep

import app.threading.ThreadExecutor
import app.rx.Single
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.SingleUseCase

class CancelSleepTimerUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : SingleUseCase<SleepTimer, Void?>(threadExecutor, postExecutionThread) {

    /**
     * The Void parameter is ignored; the cache decides what the cancel emits.
     */
    override fun createSingle(param: Void?): Single<SleepTimer> =
        sleepTimerRepository.sleepTimerCache.cancel()
}
