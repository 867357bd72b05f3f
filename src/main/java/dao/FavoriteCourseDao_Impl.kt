/*
 * Adds and removes rows of favorite_course, each as one blocking write transaction.
 * CourseDao_Impl's bookmarked-courses flow watches this table, so it emits again after either
 * call.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.entity.BookmarkedEntity

/**
 * Room implementation of [FavoriteCourseDao] over the database it was built for.
 */
class FavoriteCourseDao_Impl(private val __db: RoomDatabase) : FavoriteCourseDao {

    override fun addBookmark(bookmark: BookmarkedEntity) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO favorite_course (id, type, bookmarkedAt) VALUES (?,?,?)").use { stmt ->
                stmt.bindText(1, bookmark.id)
                stmt.bindText(2, bookmark.type.name)
                // Stored as epoch milliseconds.
                stmt.bindLong(3, bookmark.bookmarkedAt.toEpochMilliseconds())
                stmt.step()
            }
        }
    }

    override fun removeBookmark(id: String) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("DELETE FROM favorite_course WHERE id = ?").use { stmt ->
                stmt.bindText(1, id)
                stmt.step()
            }
        }
    }
}
