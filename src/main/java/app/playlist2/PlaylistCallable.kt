/*
 * Delays building a playlist stream until call runs, with kind choosing what is done with the
 * request: save and map, insert and then enqueue a create worker, observe by id, or update.
 */
package app.playlist2

import app.content4.ActionAdapter
import app.functions.FunctionWrapper
import app.rx.FilteredFlowable
import app.rx.MappedFlowable
import app.rx.completable.CompletableFunction
import contentinfo.ContentItem
import java.util.concurrent.Callable

class PlaylistCallable(val repository: PlaylistRepository, val request: ContentItem, val kind: Int) : Callable<Any> {
    override fun call(): Any {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException if baseMapper returns null for the request.
                val playlist = repository.baseMapper.toEntity(request)!! as PlaylistBaseData
                return MappedFlowable(repository.dataStore.savePlaylist(playlist), FunctionWrapper(ActionAdapter(13), 18), 0)
            }
            1 -> {
                val playlist = repository.baseMapper.toEntity(request)!! as PlaylistBaseData
                // The create worker is enqueued only after the insert completes, so a failed
                // insert never enqueues it.
                return repository.dataStore.insertPlaylist(playlist)
                    .andThen(CompletableFunction(2, PlaylistWorkerEnqueuer(repository, request, 0)))
            }
            2 -> {
                // Emissions for the request's id pass through a filter and are then mapped to
                // models by PlaylistOpHandler kind 8.
                return MappedFlowable(
                    FilteredFlowable(repository.dataStore.observePlaylist(request.id), FunctionWrapper(ActionAdapter(15), 24), 0),
                    FunctionWrapper(PlaylistOpHandler(repository, 8), 25),
                    0
                )
            }
            else -> {
                val playlist = repository.baseMapper.toEntity(request)!! as PlaylistBaseData
                return repository.dataStore.updatePlaylist(playlist)
            }
        }
    }
}
