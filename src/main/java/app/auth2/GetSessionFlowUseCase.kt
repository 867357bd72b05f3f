/*
 * Flowable-kind use case (kind 2) that ignores its params and exposes the first-launch cache as a
 * stream of Any.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetSessionFlowUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) { // use case kind: flowable
    override fun createFlowable(params: Void?): Flowable<Any> {
        // The cache's single() result is turned into a Flowable, then cast so it fits the Any
        // output type.
        return authRepository.firstLaunchCache.single().toFlowable().cast(Any::class.java)
    }
}
