package app.sleep

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.FlowableUseCase

class ObserveSleepTimerUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : FlowableUseCase<Any, Void?>(threadExecutor, postExecutionThread) {

    /**
     * distinctUntilChanged drops repeated equal timers, so subscribers see only changes, including
     * changes to or from Empty (no timer: the cache holds a SleepTimer or Empty).
     */
    override fun createFlowable(param: Void?): Flowable<Any> {
        return sleepTimerRepository.sleepTimerCache
            .observe()
            .distinctUntilChanged()
    }
}
