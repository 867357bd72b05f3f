/*
 * Single-kind use case (kind 4) that reads the first app-launch cache value and reports Empty once
 * a positive value has been stored.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.Empty
import app.util.optional.Success
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class ObserveAuthStateUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) { // use case kind: single
    override fun createSingle(params: Void?): Single<Any> {
        // Takes the first emission, or Empty if the cache stream completes without one.
        return authRepository.appLaunchedCache.observe().first(Empty).map {
            // A Success holding a Long above zero maps to Empty; Success(0), a negative value or
            // any non-Success value passes through as is.
            if (it is Success<*> && (it.value as Long) > 0) {
                Empty
            } else {
                it
            }
        }
    }
}
