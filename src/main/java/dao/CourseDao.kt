package dao

import app.entity.CourseEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `course` table (courses). */
interface CourseDao {
    suspend fun insertAll(items: List<CourseEntity>)

    fun insertAllBlocking(items: List<CourseEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
