package dao

import app.entity.BackgroundAudioEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `background_audios` table (background audio tracks). */
interface BackgroundAudioDao {
    suspend fun insertAll(items: List<BackgroundAudioEntity>)

    fun insertAllBlocking(items: List<BackgroundAudioEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
