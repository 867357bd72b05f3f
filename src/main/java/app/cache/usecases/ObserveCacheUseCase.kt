package app.cache.usecases

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

/**
 * Use case for observing cache state changes
 */
class ObserveCacheUseCase(
    private val repository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Emits true while the stored battery saving flag (set at the first playback) is true, false when it is false or unset.
     */
    override fun createFlowable(params: Any?): io.reactivex.rxjava3.core.Flowable<Boolean> {
        return repository.shouldShowBatteryOptimizationCache.observe().map { it.getOrNull() == true }.distinctUntilChanged()
    }
}
