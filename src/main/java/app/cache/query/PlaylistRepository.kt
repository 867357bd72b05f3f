/*
 * Stores playlists and their sessions through abstract storage hooks that subclasses supply. Each
 * bulk path first writes the playlist rows, then gathers every playlist's sessions into one list
 * and passes it to syncItems or saveItems. Type-scoped paths save or delete by UserKind before
 * writing rows. Renames read the current playlist and its content, clear data under the old id,
 * then store a copy under the new id whose sessions point at it.
 */
package app.cache.query

import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.entity.UserKind
import app.preferences.PreferenceSource
import app.store.PlaylistStore

abstract class PlaylistRepository : CourseSyncRepository2(), ContentRepository2 {

    /**
     * Playlist rows are inserted before their sessions are synced.
     */
    open suspend fun persistSongsOf(playlists: List<PlaylistEntity>) {
        insertPlaylists(playlists)

        // Joins sessions in playlist order: playlists with 2 and 3 sessions give one list of 5,
        // and an empty input passes an empty list on.
        playlists
            .fold(arrayListOf<PlaylistSessionEntity>()) { result, set ->
                result.apply {
                    addAll(
                        set.sessions
                    )
                }
            }
            .let {
                syncItems(it)
            }
    }

    open suspend fun syncPlaylistsWithSongs(
        playlists: List<PlaylistEntity>,
        type: UserKind
    ) {
        saveType(type)

        insertPlaylists(playlists)

        playlists
            .fold(arrayListOf<PlaylistSessionEntity>()) { result, set ->
                result.apply {
                    addAll(
                        set.sessions
                    )
                }
            }
            .let {
                syncItems(it)
            }
    }

    open suspend fun savePlaylist(playlist: PlaylistEntity) {
        // Songs stored under this id are removed before the upsert writes the playlist again.
        removeSongsOf(id = playlist.id)
        upsertPlaylistsSuspend(playlists = listOf(playlist))
    }

    open suspend fun renamePlaylistSuspend(
        id: String,
        newId: String
    ) {
        // Only the first match is used, and an unknown id returns with nothing changed.
        val previous = fetchPlaylists(id = id).firstOrNull()
            ?: return

        // Content is read before removeSongsOf runs, because removing it first would leave nothing
        // to copy.
        fetchContent(playlistId = id)
            .map {
                it.withPlaylistId(newEntryId = newId)
            }
            .let { newContent ->
                removeSongsOf(id = id)

                // The copy keeps every other field of the old playlist and takes the re-pointed
                // content as its sessions.
                upsertPlaylistsSuspend(listOf(previous.copy(id = newId, sessions = newContent)))
            }
    }

    abstract suspend fun insertPlaylists(playlists: List<PlaylistEntity>)

    abstract suspend fun fetchPlaylist(id: String)

    abstract fun upsertPlaylists(playlists: List<PlaylistEntity>)

    abstract suspend fun fetchPlaylists(id: String): List<PlaylistEntity>

    abstract suspend fun upsertPlaylistsSuspend(playlists: List<PlaylistEntity>)

    abstract fun deletePlaylist(id: String)

    abstract fun deletePlaylistById(id: String)

    abstract fun deletePlaylistsOfType(type: UserKind)

    abstract fun updatePlaylist(playlist: PlaylistEntity)

    abstract suspend fun saveType(type: UserKind)

    abstract suspend fun replacePlaylistsOfType(playlists: List<PlaylistEntity>, type: UserKind)

    abstract suspend fun insertPlaylistSongs(playlist: PlaylistEntity)

    abstract suspend fun renamePlaylistRemote(id: String, newId: String)

    abstract fun getPlaylistsById(id: String): List<PlaylistEntity>

    abstract suspend fun removeSongsOf(id: String)

    abstract fun getPreferences(): PreferenceSource

    abstract fun getPlaylistStore(): PlaylistStore

    /**
     * This is the blocking counterpart of persistSongsOf: it upserts the rows, then saves the
     * joined sessions through saveItems.
     */
    open fun savePlaylists(playlists: List<PlaylistEntity>) {
        upsertPlaylists(playlists = playlists)

        playlists
            .fold(arrayListOf<PlaylistSessionEntity>()) { array, set ->
                array.apply {
                    addAll(
                        set.sessions
                    )
                }
            }
            .let {
                saveItems(it)
            }
    }

    open fun renamePlaylist(id: String, newId: String) {
        val prev = getPlaylistsById(id)
            .firstOrNull()
            ?: return

        // Content is read by the old id before deletePlaylistById runs.
        val newContent = findCollections(entryId = id)
            .map {
                it.withPlaylistId(newEntryId = newId)
            }

        deletePlaylistById(id)

        val updated = prev.copy(id = newId, sessions = newContent)

        savePlaylists(listOf(updated))
    }

    open fun setPlaylistsOfType(playlists: ArrayList<PlaylistEntity>, type: UserKind) {
        // Deleting by type first means any playlist of this type missing from the new list is gone
        // afterward.
        deletePlaylistsOfType(type)
        upsertPlaylists(playlists)
        playlists
            .fold(arrayListOf<PlaylistSessionEntity>()) { array, set ->
                array.apply {
                    addAll(
                        set.sessions
                    )
                }
            }
            .let {
                saveItems(it)
            }
    }
}
