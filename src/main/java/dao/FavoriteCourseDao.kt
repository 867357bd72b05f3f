package dao

import app.entity.BookmarkedEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `favorite_course` table (bookmarked content). */
interface FavoriteCourseDao {
    suspend fun insertAll(items: List<BookmarkedEntity>)

    fun insertAllBlocking(items: List<BookmarkedEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()
}
