/*
 * Exposes the repository's playlist stream as a parameterless flowable use case. createFlowable
 * and the public observeAllPlaylists both return the same playlistRepository.observePlaylists()
 * stream, so callers can go through the base class or call the method directly and get identical
 * emissions.
 */
package app.profile4

import app.threading.ThreadExecutor
import contentinfo.PlaylistModel
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.NoParamFlowableUseCase
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Use case responsible for observing playlists.
 */
class ObserveAllPlaylistsUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : NoParamFlowableUseCase<List<PlaylistModel>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<List<PlaylistModel>> {
        return observeAllPlaylists()
    }

    fun observeAllPlaylists(): Flowable<List<PlaylistModel>> {
        return playlistRepository.observePlaylists()
    }
}
