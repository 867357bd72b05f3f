/*
 * Converts a PlayerStateModel to an entity, stores it in the player-state cache, and emits one
 * Unit once the write completes.
 */
package app.player.usecase

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import player.state.PlayerStateModel

class SetCurrentlyPlayingTrack(
    private val playerStateRepository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) :
    UseCase<PlayerStateModel, Any?>(threadExecutor, postExecutionThread, 3) {

    /**
     * The Flowable emits Unit only after the add Completable finishes; if add errors, the error
     * passes downstream and no Unit is sent.
     */
    override fun createFlowable(params: PlayerStateModel) =
        Completable.defer {
            // Because this is inside defer, both toEntity and add run at subscription time, not
            // when createFlowable is called.
            playerStateRepository.playerStateCache.add(playerStateRepository.playerStateDataMapper.toEntity(params))
        }
            .andThen(Flowable.fromCallable { Unit })
}
