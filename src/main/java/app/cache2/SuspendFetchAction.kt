/*
 * Suspend playlist actions that take a b0_2 argument, unused in these bodies, and act on one
 * playlist name through a PlaylistRepository's daos.
 */
package app.cache2

import r00.b0_2

internal class SuspendFetchAction {
    internal sealed class Action : suspend (b0_2) -> Unit {
        data class DeletePlaylist(private val repository: PlaylistRepository, private val playlistName: String) : Action() {
            override suspend fun invoke(scope: b0_2) = repository.run {
                playlistDao.removeSongsOf(playlistName)
                Unit
            }
        }

        data class RenamePlaylist(private val repository: PlaylistRepository, private val playlistName: String) : Action() {
            override suspend fun invoke(scope: b0_2) = repository.run {
                // The fetched result is not kept; deleting the tab through prileRaDao follows the
                // fetch.
                playlistDao.fetchPlaylist(playlistName)
                prileRaDao.deleteTab(playlistName)
                Unit
            }
        }
    }
}
