package app.cache.usecases

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import executors.ThreadExecutor

/**
 * Use case for observing cache state changes
 */
class ObserveCacheUseCase(
    private val repository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Emits true while the cache store holds at least one item and false when it is empty.
     */
    override fun createFlowable(params: Any?): io.reactivex.rxjava3.core.Flowable<Boolean> {
        return repository.cacheStore.observe().map({ items -> items.isNotEmpty() }).r()
    }
}
