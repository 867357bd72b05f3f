package app.playlist2

import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The stored playlists, as the offline content holds them for its playlist download use cases.
 */
interface RemoteSource {
    /** Registers the playlist streams with the cache. */
    fun initCache()

    /** The playlists with their items, newest first. */
    fun observePlaylists(): Flowable<List<PlaylistData>>

    /** The playlists without their items. */
    fun observePlaylistsSummary(): Flowable<List<PlaylistData>>

    fun getPlaylist(id: String): Single<Optional2<PlaylistData>>

    fun getPlaylistById(id: String): Flowable<PlaylistData>

    fun getPlaylistsByIds(ids: List<String>): Flowable<List<PlaylistData>>

    fun savePlaylistLazily(playlist: PlaylistBaseData): Flowable<PlaylistData>

    /** The playlist with the items its sessions name, in the sessions' order. */
    fun rebuildPlaylist(playlist: PlaylistBaseData): Flowable<PlaylistData>

    fun insertPlaylists(playlists: List<PlaylistBaseData>): Completable

    fun updatePlaylistId(oldId: String, newId: String): Completable

    fun deletePlaylist(id: String): Completable

    fun deletePlaylistWithItems(playlist: PlaylistBaseData): Completable

    /** Hides the playlist. */
    fun removePlaylist(id: String): Completable

    /** Replaces the playlist and its sessions. */
    fun updatePlaylist(playlist: PlaylistBaseData): Completable

    fun observePlaylistsWithItems(): Flowable<List<PlaylistData>>
}
