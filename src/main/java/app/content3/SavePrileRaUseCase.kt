/*
 * Writes a PrileRa pointer built from playlist update params, but only after the repository's
 * pointer stream has emitted once. The save runs as a Completable that completes when savePrileRa
 * completes.
 */
package app.content3

import app.markers4.Flag
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable

class SavePrileRaUseCase(val prileRaRepository: Flag, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<PlaylistUpdateParams, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: PlaylistUpdateParams): Completable {
        // firstOrError waits for one pointer list and fails the Completable if the stream
        // completes without emitting.
        return prileRaRepository.getUserContentPointers().firstOrError()
            .map { t -> t.filter { it.parentId == params.parentId } }
            .flatMapCompletable {
                savePrileRaOperation(params)
            }
    }

    private fun savePrileRaOperation(params: PlaylistUpdateParams): Completable {
        // The pointer takes parentId, parentType, audioId and title from params, in that
        // constructor order.
        return prileRaRepository.savePrileRa(
            PrileRa(
                params.parentId,
                params.parentType,
                params.audioId,
                params.title
            )
        )
    }
}
