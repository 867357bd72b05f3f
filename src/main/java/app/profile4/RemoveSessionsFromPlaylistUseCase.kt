/*
 * Removes a set of session ids from a stored playlist, then runs two follow-up steps in the same
 * Completable: refreshing content pointers for the playlist and removing downloads for the removed
 * sessions. createCompletable only delegates to the public removeSessionsFromPlaylist. The steps
 * are chained with andThen, so they run strictly in order, and an error in an earlier step
 * prevents the later ones from running.
 */
package app.profile4

import app.bookmark2.RemoveDownloadedCourses
import app.content3.SavePrileRaUseCase
import app.threading.ThreadExecutor
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Use case responsible for removing sessions from the playlist.
 */
class RemoveSessionsFromPlaylistUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val removeDownloadsAfterUnbookmarking: RemoveDownloadedCourses,
    private val updateUserContentPointersAfterPlaylistUpdateUseCase: SavePrileRaUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<RemoveSessionsParams, Unit>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: RemoveSessionsParams): Completable {
        return removeSessionsFromPlaylist(params)
    }

    fun removeSessionsFromPlaylist(params: RemoveSessionsParams): Completable {
        // The playlist is reloaded by id rather than taken from params, so the filter works on the
        // stored session list. params.playlist is used only for the id and for the pointer step.
        return playlistRepository.getPlaylistById(params.playlist.id).flatMapCompletable {
            // Example: stored sessions [a, b, c] with removedSessionIds [b, d] saves [a, c]. Ids
            // that are not in the playlist are ignored, repeated occurrences of a removed id are
            // all dropped, and an empty removal list saves the playlist unchanged.
            playlistRepository.updatePlaylist(it.copy(sessions = it.sessions.filter { sessionId -> !params.removedSessionIds.contains(sessionId) }))
                // Then, as CoursePlayerUseCase does, the content pointers follow the playlist and the
                // removed sessions' downloads are removed.
                .andThen(updateUserContentPointersAfterPlaylistUpdateUseCase.buildUseCaseObservable(params.playlist))
                .andThen(removeDownloadsAfterUnbookmarking.buildUseCaseObservable(
                    RemoveDownloadedCourses.JsonObject(userId = it.userId, markers = params.removedSessionIds, groups = listOf())
                ))
        }
    }
}
