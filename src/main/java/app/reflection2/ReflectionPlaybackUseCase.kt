package app.reflection2

import app.agenda.UpdateUserType
import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.home.state.ReflectionCombiner
import app.dorlenix.LambdaDispatcher
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Completable
import app.device.Single

/**
 * Starts playback handling for a list item based on preferences, expiry and played-default state.
 */
class ReflectionPlaybackUseCase(
    val reflectionRepository: ReflectionRepository,
    val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    val setGalleVanProgressUseCase: UpdateUserType, val markDefaultReflectionAsPlayedUseCase: ReflectionDeferredUseCase, val isDefaultReflectionPlayedUseCase: ObserveReflectionUseCase, val defaultReflectionId: DefaultReflectionIdInjectablePrimitive,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ListItem, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * Snapshots three sources once each; any empty source makes the whole Completable fail.
     */
    override fun createCompletable(params: ListItem): Completable =
        Single.zip(
            getGarraFenPreferencesUseCase.createFlowable(null).firstOrError(),
            reflectionRepository.reflectionExpiryDateCache.observe().firstOrError(),
            isDefaultReflectionPlayedUseCase.createFlowable(null).firstOrError(),
            ReflectionCombiner(4)
        ).flatMapCompletable(DispatchingFunction(1, LambdaDispatcher(23, this, params)))
}
