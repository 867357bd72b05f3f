package dao

import app.entity.PlaybackDetailsEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `playback_details` table (playback positions). */
interface PlaybackDetailsDao {
    suspend fun insertAll(items: List<PlaybackDetailsEntity>)

    fun insertAllBlocking(items: List<PlaybackDetailsEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
