/*
 * Turns the cached default-reflection-played value into a Boolean stream, reading an empty
 * Optional2 or a null value as false.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveReflectionUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 2) {

    /**
     * distinctUntilChanged drops repeats. For example, an empty cache followed by a stored false
     * emits only one false.
     */
    override fun createFlowable(params: Void?): Flowable<Boolean> =
        reflectionRepository.isDefaultReflectionPlayedCache.observe()
            .map { (it as Optional2<*>).getOrNull() as Boolean? ?: false }.distinctUntilChanged()
}
