/*
 * Single-kind use case (kind 4) that ignores its params and returns the value held by the
 * first-install-attributes-sent cache.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetSessionTokenUseCase constructor(
    private val authRepository: StartupTasks,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) { // use case kind: single
    override fun createSingle(params: Void?): Single<Any> {
        // cast only widens the element type to Any; the value itself is passed on unchanged.
        return authRepository.firstInstallAttributesSentCache.single().cast(Any::class.java)
    }
}
