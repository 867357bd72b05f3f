package dao

import app.entity.PlaylistSessionEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `playlist_session` table (playlist sessions). */
interface PlaylistSessionDao {
    suspend fun insertAll(items: List<PlaylistSessionEntity>)

    fun insertAllBlocking(items: List<PlaylistSessionEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
