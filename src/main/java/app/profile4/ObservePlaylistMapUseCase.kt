/*
 * Maps each emission of all playlists to the first playlist whose sessions contain the given
 * session id, paired with its position in the list. It emits null when no playlist contains the
 * id.
 */
package app.profile4

import app.threading.ThreadExecutor
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable

/**
 * Use case responsible for observing which playlist contains the given session.
 */
class ObservePlaylistMapUseCase(
    private val playlistRepository: PlaylistRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, PlaylistIndex?>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: String): Flowable<PlaylistIndex?> {
        // Example: for playlists [A(s1), B(s2, s3), C(s3)] and params s3, indexOfFirst yields 1,
        // so the result is PlaylistIndex(B, 1) and C is never reported.
        return playlistRepository.observeAllPlaylists().map { playlists ->
            playlists.indexOfFirst { it.sessions.contains(params) }.takeIf { it != -1 }?.let { index ->
                return@map PlaylistIndex(playlists[index], index)
            }
            // This is reached when indexOfFirst returns -1, which includes an empty playlist list.
            null
        }
    }
}
