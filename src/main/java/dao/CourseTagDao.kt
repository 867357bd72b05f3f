package dao

import app.entity.CourseTagEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `course_tag` table (course tags). */
interface CourseTagDao {
    suspend fun insertAll(items: List<CourseTagEntity>)

    fun insertAllBlocking(items: List<CourseTagEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
