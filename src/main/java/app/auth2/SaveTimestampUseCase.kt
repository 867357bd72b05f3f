/*
 * Completable-kind use case (kind 1) that stores the given Long in the app-launch cache.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SaveTimestampUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Long, Any>(threadExecutor, postExecutionThread, 1) { // use case kind: completable
    override fun createCompletable(params: Long): Completable {
        // ObserveAuthStateUseCase reads this cache; any stored value above zero makes it report
        // Empty.
        return authRepository.appLaunchedCache.add(params)
    }
}
