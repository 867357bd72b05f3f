package app.sleep

import app.threading.ThreadExecutor
import app.rx.Flowable
import app.scheduling.SchedulerProvider
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.FlowableUseCase

class ObserveSleepTimerUseCase(
    private val sleepTimerRepository: SleepTimerCacheHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : FlowableUseCase<SleepTimer?, Void?>(threadExecutor, postExecutionThread) {

    /**
     * distinctUntilChanged drops repeated equal timers, so subscribers see only changes, including
     * changes to or from null.
     */
    override fun createFlowable(param: Void?): Flowable<SleepTimer?> {
        return sleepTimerRepository.sleepTimerCache
            .observe()
            .distinctUntilChanged()
    }
}
