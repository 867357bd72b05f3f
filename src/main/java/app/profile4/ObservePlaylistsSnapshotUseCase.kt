/*
 * Wraps the repository's observeAllPlaylists stream as a parameterless flowable use case. It is
 * the same source that ObservePlaylistMapUseCase searches for a session.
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
 * Use case responsible for observing all playlists.
 */
class ObservePlaylistsSnapshotUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : NoParamFlowableUseCase<List<PlaylistModel>>(threadExecutor, postExecutionThread) {

    /**
     * params is ignored. Each subscriber gets exactly what observeAllPlaylists emits, with no
     * mapping or filtering applied here.
     */
    override fun createFlowable(params: Void?): Flowable<List<PlaylistModel>> {
        return playlistRepository.observeAllPlaylists()
    }
}
