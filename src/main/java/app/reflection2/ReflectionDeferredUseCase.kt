/*
 * Produces a Completable whose subscription writes true into isDefaultReflectionPlayedCache, which
 * ObserveReflectionUseCase reads back as a Boolean stream.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ReflectionDeferredUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit, Void>(threadExecutor, postExecutionThread, 0) {

    /**
     * defer delays the add until subscription, so building the Completable changes nothing, and
     * each subscription adds again.
     */
    override fun buildCompletable(): Completable =
        // ReflectionUpdateTask's selector 2: the default reflection is recorded as played.
        Completable.defer { reflectionRepository.isDefaultReflectionPlayedCache.add(true) }
}
