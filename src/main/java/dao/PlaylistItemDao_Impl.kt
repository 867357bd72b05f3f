/*
 * Emits the partial_course rows with a given id and re-runs the query whenever that table changes.
 * Column indexes are resolved once per run, and each row is mapped positionally into a
 * PartialCourseEntity.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import app.entity.PartialCourseEntity
import converter.InstantConverter
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [PlaylistItemDao] over the database it was built for.
 */
class PlaylistItemDao_Impl(private val __db: RoomDatabase) : PlaylistItemDao {
    override fun observePartialCourse(id: String): Flow<List<PartialCourseEntity>> =
        createFlow(__db, false, arrayOf("partial_course")) { connection ->
            connection.prepare("SELECT * FROM partial_course WHERE id = ?").use { stmt ->
                stmt.bindText(1, id)
                // getColumnIndexOrThrow fails here, before any row is read, if the result lacks
                // one of these columns.
                val idxId = getColumnIndexOrThrow(stmt, "id")
                val idxContentId = getColumnIndexOrThrow(stmt, "contentId")
                val idxTitle = getColumnIndexOrThrow(stmt, "title")
                val idxDescription = getColumnIndexOrThrow(stmt, "description")
                val idxStartTimeMs = getColumnIndexOrThrow(stmt, "startTimeMs")
                val idxEndTimeMs = getColumnIndexOrThrow(stmt, "endTimeMs")
                val idxCategory = getColumnIndexOrThrow(stmt, "category")
                val idxCreatedAt = getColumnIndexOrThrow(stmt, "createdAt")
                buildList {
                    while (stmt.step()) {
                        // createdAt goes through InstantConverter.fromLong, with a NULL column
                        // passed as null. checkNotNull throws IllegalStateException when the
                        // converter returns null, so the entity always gets a time.
                        add(
                            PartialCourseEntity(
                                stmt.getText(idxId), stmt.getText(idxContentId), stmt.getText(idxTitle),
                                stmt.getText(idxDescription), stmt.getLong(idxStartTimeMs), stmt.getLong(idxEndTimeMs),
                                stmt.getText(idxCategory),
                                checkNotNull(InstantConverter.fromLong(if (stmt.isNull(idxCreatedAt)) null else stmt.getLong(idxCreatedAt)))
                            )
                        )
                    }
                }
            }
        }
}
