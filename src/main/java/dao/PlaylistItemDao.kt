package dao

import app.entity.PartialCourseEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `partial_course` table (playlist items (partial courses)). */
interface PlaylistItemDao {
    suspend fun insertAll(items: List<PartialCourseEntity>)

    fun insertAllBlocking(items: List<PartialCourseEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
