package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.experiment3.ExperimentSelectors
import app.home.state.ReflectionCombiner
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Single

/**
 * Decides whether reflections need updating from preferences and expiry state.
 */
class ReflectionPreferencesUseCase(
    val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 4) {

    /**
     * Takes one value from each source; if either source completes empty the Single errors.
     */
    override fun createSingle(params: Void?): Single<Boolean> =
        Single.zip(
            getGarraFenPreferencesUseCase.createFlowable(null).firstOrError(),
            reflectionRepository.reflectionExpiryDateCache.observe().firstOrError(),
            ReflectionCombiner(3)
        ).map(DispatchingFunction(0, ExperimentSelectors(11)))
}
