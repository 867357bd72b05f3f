package dao

import app.entity.BookmarkedEntity

/**
 * Data access for the `favorite_course` table. It declares only what the code in the build calls
 * through it; its implementation is [FavoriteCourseDao_Impl].
 */
interface FavoriteCourseDao {
    /** Stores the bookmark, over any bookmark of the same id. */
    fun addBookmark(bookmark: BookmarkedEntity)

    fun removeBookmark(id: String)
}
