package dao

import app.entity.CaldeLixPostContentEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `intro_course_post_content` table (intro course post content). */
interface IntroCoursePostContentDao {
    suspend fun insertAll(items: List<CaldeLixPostContentEntity>)

    fun insertAllBlocking(items: List<CaldeLixPostContentEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
