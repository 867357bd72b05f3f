/*
 * Writes a PlaylistBaseData through the owner's playlistDao, with kind choosing the operation.
 * Kind 0 upserts the mapped entity with clientId set to the playlist id; any other kind first
 * looks up the stored playlist and, only if one exists, inserts the mapped entity carrying the
 * stored clientId.
 */
package app.cache2

import app.entity.PlaylistEntity
import app.playlist2.PlaylistBaseData

class MomentSyncCoroutine(
    private val owner: PlaylistRepository,
    private val playlist: PlaylistBaseData,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val playlistEntity = owner.entityMapper.mapToEntity(playlist)!! as PlaylistEntity
                owner.playlistDao.upsertPlaylistsSuspend(listOf(playlistEntity.copy(clientId = playlist.id)))
            }
            else -> {
                val playlistEntity =
                    owner.playlistDao.fetchPlaylists(playlist.id).firstOrNull() ?: return
                val playlistEntity2 = owner.entityMapper.mapToEntity(playlist)!! as PlaylistEntity
                owner.playlistDao.insertPlaylistSongs(playlistEntity2.copy(clientId = playlistEntity.clientId))
            }
        }

    }
}
