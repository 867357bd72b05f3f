package dao

import app.entity.PlaylistEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `playlist` table (playlists). */
interface PlaylistDao {
    suspend fun insertAll(items: List<PlaylistEntity>)

    fun insertAllBlocking(items: List<PlaylistEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
