package dao

import app.entity.PackCourseEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `pack_course` table (pack-course links). */
interface PackCourseCrossRefDao {
    suspend fun insertAll(items: List<PackCourseEntity>)

    fun insertAllBlocking(items: List<PackCourseEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
