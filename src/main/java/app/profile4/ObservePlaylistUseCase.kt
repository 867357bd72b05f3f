/*
 * Observes a single playlist through the repository. The playlist is keyed by a whole
 * PlaylistModel rather than an id, and the declared element type of the stream is nullable.
 */
package app.profile4

import app.threading.ThreadExecutor
import contentinfo.PlaylistModel
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Use case responsible for observing the given playlist.
 */
class ObservePlaylistUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistModel, PlaylistModel?>(threadExecutor, postExecutionThread) {

    /**
     * The params model is passed through unchanged. Matching it to a stored playlist is left
     * entirely to observePlaylistModel.
     */
    override fun createFlowable(params: PlaylistModel): Flowable<PlaylistModel?> {
        return playlistRepository.observePlaylistModel(params)
    }
}
