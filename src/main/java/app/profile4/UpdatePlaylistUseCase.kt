/*
 * Saves the given playlist model through the repository, wrapped as a completable use case that
 * produces no result.
 */
package app.profile4

import app.threading.ThreadExecutor
import contentinfo.ContentItem as PlaylistModel
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Use case responsible for updating playlist in the datasource.
 */
class UpdatePlaylistUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistModel, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The model is handed to savePlaylist exactly as given. Nothing here validates it or merges it
     * with a stored copy, so whatever the caller sets is what the repository receives.
     */
    override fun createCompletable(params: PlaylistModel): Completable {
        return playlistRepository.savePlaylist(params)
    }
}
