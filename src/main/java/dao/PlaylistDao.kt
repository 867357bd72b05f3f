package dao

import app.entity.CourseViewEntity
import app.entity.PartialCourseWithCourseEntity
import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import kotlinx.coroutines.flow.Flow
import playlist.PlaylistViewEntity

/**
 * Data access for the `playlist` and `playlist_session` tables, and for the courses and clips a
 * playlist's sessions name. It declares what app.cache2.PlaylistRepository calls through it; its
 * implementation is [PlaylistDao_Impl].
 */
interface PlaylistDao {
    /** The playlists with their bookmark and pin state (the PlaylistViewEntity view). */
    fun observePlaylistEntities(): Flow<List<PlaylistViewEntity>>

    /** The session rows of every playlist. */
    fun observePlaylistSessions(): Flow<List<PlaylistSessionEntity>>

    /** The courses with these ids. */
    fun observeSessionItems(ids: List<String>): Flow<List<CourseViewEntity>>

    /** The clips (partial courses) with these ids, each with its course. */
    fun observeClipItems(ids: List<String>): Flow<List<PartialCourseWithCourseEntity>>

    /** Inserts or replaces the playlists and their session rows. */
    suspend fun insertPlaylist(playlists: List<PlaylistEntity>)

    /** Gives the playlist [oldId] the id [newId], with its session rows. */
    suspend fun updatePlaylistId(oldId: String, newId: String)

    suspend fun updatePlaylistSessionsId(oldId: String, newId: String)

    suspend fun deletePlaylist(id: String)

    suspend fun deletePlaylistWithItems(playlist: PlaylistEntity, playlistSessions: List<PlaylistSessionEntity>)

    /** Hides the playlist; its rows stay. */
    suspend fun removePlaylist(id: String)

    suspend fun updatePlaylist(playlist: PlaylistEntity)

    suspend fun deletePlaylistSessions(playlistId: String)

    suspend fun insertPlaylistSessions(sessions: List<PlaylistSessionEntity>)
}
