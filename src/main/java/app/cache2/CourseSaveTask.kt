/*
 * Maps a playlist model to a database entity and writes it through the repository's playlist DAO,
 * choosing by kind whether to insert a copy, insert it under its own id or update it. The mapper
 * result is force-unwrapped, so a null mapping throws.
 */
package app.cache2

import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.playlist2.PlaylistBaseData
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Saves a playlist as a copy with a fresh id (kind 0), saves it under its own id (kind 1),
 * or updates an already stored playlist (any other kind).
 */
class CourseSaveTask(
    private val repository: PlaylistRepository2,
    private val course: PlaylistBaseData,
    private val kind: Int,
) : Callable<Any> {
    override fun call(): Any {
        return when (this.kind) {
            1 -> {
                val baseCourseEntity = this.repository.entityMapper.map(this.course)!! as PlaylistEntity
                // The model's own id becomes the client id of the inserted row.
                val entityToSave = baseCourseEntity.copy(clientId = this.course.id)
                this.repository.playlistDao.savePlaylists(listOf(entityToSave))
                Completable.complete()
            }

            0 -> {
                // One random id serves as both id and client id, and every session is then
                // re-pointed at it so that the copy's sessions belong to the new playlist.
                val newId = UUID.randomUUID().toString()
                val baseCourseEntity = this.repository.entityMapper.map(
                    this.course.copy(
                        id = newId,
                        clientId = newId,
                    ),
                )!! as PlaylistEntity
                val updatedSessions = baseCourseEntity.sessions.map { session ->
                    PlaylistSessionEntity.copyWithPlaylistId(session, newId)
                }
                val entityToSave = baseCourseEntity.copy(sessions = updatedSessions)
                this.repository.playlistDao.savePlaylists(listOf(entityToSave))
                // Unlike the other kinds, this one returns the repository's observeById result for
                // the new id.
                this.repository.observeById(newId)
            }

            else -> {
                val dao = this.repository.playlistDao
                val existingPlaylist = dao.getPlaylistsById(this.course.id).firstOrNull()
                // If no stored playlist has this id, nothing is written, yet a completed
                // Completable is still returned.
                if (existingPlaylist != null) {
                    val baseCourseEntity = this.repository.entityMapper.map(this.course)!! as PlaylistEntity
                    // Keeps the stored row's client id instead of the one the mapper produced.
                    val entityToSave = baseCourseEntity.copy(clientId = existingPlaylist.clientId)
                    dao.updatePlaylist(entityToSave)
                }
                Completable.complete()
            }
        }
    }
}
