/*
 * Single-kind use case (kind 4) that ignores its params and reads one value from the repository's
 * user attribution hash cache.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetCurrentUserUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) { // use case kind: single
    override fun createSingle(params: Void?): Single<*> {
        // first(Empty) takes the cache's first emission, or Empty if the stream completes without
        // one.
        return authRepository.userAttributionPropertiesHashCache.observe().first(Empty)
    }
}
