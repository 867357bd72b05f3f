package app.cache.usecases

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import executors.ThreadExecutor

/**
 * Use case for checking the cache state
 */
class IsCachedUseCase(
    private val repository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Returns the cache store's own answer without any further mapping.
     */
    override fun createSingle(params: Any?): fw.v_2<Boolean> {
        return repository.cacheStore.isCached()
    }
}
