/*
 * Unbookmarks a playlist in three steps. It first loads the playlist through the bookmark lookup
 * keyed by clientId. It then passes that value to removeDownloads, and finally returns the
 * repository's removePlaylist completable for the playlist id.
 */
package app.profile4

import app.bookmark2.GetBookmarkedPlaylists
import app.bookmark2.RemoveDownloadedCourses
import app.threading.ThreadExecutor
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Use case responsible for unbookmarking a playlist.
 */
class UnbookmarkPlaylistUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val getCourseIdsInPlaylist: GetBookmarkedPlaylists,
    private val removeDownloadsAfterUnbookmarking: RemoveDownloadedCourses,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistIdParams, Unit>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: PlaylistIdParams): Completable {
        // Two different ids are used: clientId for the lookup and id for the removal. Both fields
        // of PlaylistIdParams therefore need to refer to the same playlist.
        return getCourseIdsInPlaylist.getPlaylistById(params.clientId).flatMapCompletable {
            removeDownloadsAfterUnbookmarking.removeDownloads(it)
            playlistRepository.removePlaylist(params.id)
        }
    }
}
