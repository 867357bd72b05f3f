/*
 * Completable-kind use case (kind 1) that adds the given Int to the user attribution hash cache.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SaveLoginAttemptUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Int, Any>(threadExecutor, postExecutionThread, 1) { // use case kind: completable
    override fun createCompletable(params: Int): Completable {
        // This is the same cache whose first value GetCurrentUserUseCase reads back.
        return authRepository.userAttributionPropertiesHashCache.add(params)
    }
}
