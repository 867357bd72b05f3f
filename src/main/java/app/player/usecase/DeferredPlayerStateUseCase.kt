/*
 * Asks the player-state cache whether deferred playback applies, wrapped in a Completable that
 * waits for a subscriber.
 */
package app.player.usecase

import app.analytics2.PlayerStateDependencies
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class DeferredPlayerStateUseCase(
    private val playerStateRepository: PlayerStateDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) :
    UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * Completable.defer runs testForDeferredPlayback again on each subscription, not when
     * createCompletable is called.
     */
    override fun createCompletable(params: Void?) = Completable.defer {
        playerStateRepository.playerStateCache.testForDeferredPlayback()
    }

}
