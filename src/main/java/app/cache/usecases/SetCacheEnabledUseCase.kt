/*
 * Stores a Boolean in the repository's shouldShowBatteryOptimizationCache and returns that cache's
 * add Completable for the UseCase base to run.
 */
package app.cache.usecases

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

/**
 * Use case for changing the cache state
 */
class SetCacheEnabledUseCase(
    private val repository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(args: Any?): io.reactivex.rxjava3.core.Completable {
        // args must be a non-null Boolean, or the cast throws before any Completable is built.
        return repository.shouldShowBatteryOptimizationCache.add(args as Boolean)
    }
}
