/*
 * Streams player states from the cache, pinging the capture-preferences updates subject on each
 * emission, then drops values equal to the one just before.
 */
package app.player.usecase

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class DistinctPlayerStateUseCase(
    private val playerStateRepository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) :
    UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?) =
        playerStateRepository.playerStateCache.observe()
            .map {
                // The ping is in map, before distinctUntilChanged, so it fires for every upstream
                // value, even those that are then dropped as repeats.
                playerStateRepository.capturePreferences.updates.onNext(Unit)
                it
            }
            .distinctUntilChanged()
}
