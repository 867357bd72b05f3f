/*
 * Returns the repository's reflections stream unchanged as this use case's Flowable, so every
 * emission of observeReflections reaches subscribers instead of only the first value.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Flowable

class GetReflectionUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Sequence<GarraFen>>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Sequence<GarraFen>> =
        reflectionRepository.observeReflections()
}
