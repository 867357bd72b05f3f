/*
 * Answers once whether the repository's shouldShowBatteryOptimizationCache holds a value by
 * returning that cache's isCached single, while the UseCase base supplies the executor and result
 * thread.
 */
package app.cache.usecases

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

/**
 * Use case for checking the cache state
 */
class IsCachedUseCase(
    private val repository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: Any?): io.reactivex.rxjava3.core.Single<Boolean> {
        // Params are ignored, so every call queries the same cache.
        return repository.shouldShowBatteryOptimizationCache.isCached()
    }
}
