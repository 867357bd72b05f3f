/*
 * Completable-kind use case (kind 1) that cancels pending requests and then hands back the
 * repository's startup tasks; its Boolean param is unused.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SignOutUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any>(threadExecutor, postExecutionThread, 1) { // use case kind: completable
    override fun createCompletable(params: Boolean?): Completable {
        with(authRepository) {
            // This runs as soon as the Completable is built, before anyone subscribes to it.
            requestManager.cancelAll()
            return runStartupTasks()
        }
    }
}
