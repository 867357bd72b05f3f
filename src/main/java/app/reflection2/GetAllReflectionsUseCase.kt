package app.reflection2

import app.content6.ReflectionFunctionAdapter
import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.experiment3.ExperimentSelectors
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
class GetAllReflectionsUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {
    /**
     * The preferences stream is mapped through ExperimentSelectors(8) before it is emitted.
     */
    override fun createFlowable(params: Void?): Flowable<*> {
        return reflectionRepository.observeGarraFenPreferences().map(ReflectionFunctionAdapter(
                ExperimentSelectors(8),
                23
            ))
    }
}
