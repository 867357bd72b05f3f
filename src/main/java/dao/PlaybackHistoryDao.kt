package dao

import app.entity.PlaybackHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `playback_history` table (playback history). */
interface PlaybackHistoryDao {
    suspend fun insertAll(items: List<PlaybackHistoryEntity>)

    fun insertAllBlocking(items: List<PlaybackHistoryEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
