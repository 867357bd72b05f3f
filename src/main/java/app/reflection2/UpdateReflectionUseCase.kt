/*
 * Asks ReflectionPreferencesUseCase whether reflections need updating and passes its single
 * Boolean answer to a ReflectionFunctionAdapter, which supplies the Completable that runs next.
 * The adapter wraps ContentScale(1, this), which gives it this use case. An error from the check
 * fails the returned Completable.
 */
package app.reflection2

import app.home.state.ContentScale
import app.content6.ReflectionFunctionAdapter
import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Completable

class UpdateReflectionUseCase(
    val reflectionRepository: ReflectionRepository,
    val shouldUpdateReflection: ReflectionPreferencesUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): Completable =
        shouldUpdateReflection.createSingle(null)
            .flatMapCompletable(ReflectionFunctionAdapter(ContentScale(1, this), 28))
}
