package dao

import app.entity.CourseMoreInfoEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `course_more_info` table (course summaries). */
interface CourseMoreInfoDao {
    suspend fun insertAll(items: List<CourseMoreInfoEntity>)

    fun insertAllBlocking(items: List<CourseMoreInfoEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()

    fun getAll(): List<CourseMoreInfoEntity>

    suspend fun getById(id: String): CourseMoreInfoEntity?
}
