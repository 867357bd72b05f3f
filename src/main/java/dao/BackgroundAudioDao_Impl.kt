/*
 * Stores and observes background audios across four tables: the audio row, a details row holding
 * progress and selection, its category, and an optional file row. The read joins these back into
 * one entity per audio, ordered by category index and then audio index. It re-runs whenever any
 * joined table changes. Every write runs in a transaction. Details rows are found by category and
 * index rather than by audioId.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.entity.FileEntity
import converter.InstantConverter
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [BackgroundAudioDao] over the database it was built for.
 */
class BackgroundAudioDao_Impl(private val __db: RoomDatabase) : BackgroundAudioDao {
    /**
     * LEFT JOINs keep an audio in the result even when it has no details, category or file row.
     * The SELECT order fixes the indexes read below.
     */
    override fun observeAudioRows(): Flow<List<BackgroundAudioWithCategoryLocalAudioEntity>> =
        createFlow(__db, false, arrayOf("background_audios", "background_audios_details", "background_audios_category", "file")) { connection ->
            connection.prepare(
                "SELECT a.`index`, a.audioId, a.duration, a.remoteUrl, a.fileId, a.category, d.progress, d.isCurrentlySelected, " +
                    "c.`index`, f.id, f.remoteTrackUri, f.remoteTrackUriTwo, f.localTrackUri, f.localTrackUriTwo, f.isVisible, " +
                    "f.progress, f.isDownloading, f.updatedAt, f.downloadedAt, f.isSmartDownload FROM background_audios a " +
                    "LEFT JOIN background_audios_details d ON d.audioId = a.audioId " +
                    "LEFT JOIN background_audios_category c ON c.id = a.category " +
                    "LEFT JOIN file f ON f.id = a.fileId ORDER BY c.`index`, a.`index`"
            ).use { stmt ->
                buildList {
                    while (stmt.step()) {
                        // Columns 0–5 are the audio, 6–7 the details, 8 the category index, and
                        // 9–19 the file.
                        val index = stmt.getLong(0).toInt()
                        val audioId = stmt.getText(1)
                        // The category id comes from the audio row. It is reused for the details
                        // and category entities, so all three carry the audio's category.
                        val category = stmt.getText(5)
                        // A FileEntity is built only when column 9 (the file id) is non-null.
                        // Booleans are stored as integers and read as != 0. File progress is read
                        // as a double and narrowed to Float. The two timestamps pass through
                        // InstantConverter.fromLong, so a null column stays null.
                        add(
                            BackgroundAudioWithCategoryLocalAudioEntity(
                                BackgroundAudioEntity(index, audioId, stmt.getLong(2), stmt.getText(3), stmt.textOrNull(4), category),
                                BackgroundAudioDetailsEntity(index, audioId, stmt.getLong(6), stmt.getLong(7) != 0L, category),
                                if (stmt.isNull(9)) null else FileEntity(
                                    stmt.getText(9), stmt.getText(10), stmt.textOrNull(11), stmt.textOrNull(12), stmt.textOrNull(13),
                                    stmt.getLong(14) != 0L, stmt.getDouble(15).toFloat(), stmt.getLong(16) != 0L,
                                    InstantConverter.fromLong(stmt.longOrNull(17)), InstantConverter.fromLong(stmt.longOrNull(18)),
                                    stmt.getLong(19) != 0L
                                ),
                                BackgroundAudioCategoryEntity(category, stmt.getLong(8).toInt()),
                            )
                        )
                    }
                }
            }
        }

    /**
     * Re-reads only when background_audios_category changes, ordered by index.
     */
    override fun observeCategoryRows(): Flow<List<BackgroundAudioCategoryEntity>> =
        createFlow(__db, false, arrayOf("background_audios_category")) { connection ->
            connection.prepare("SELECT id, `index` FROM background_audios_category ORDER BY `index`").use { stmt ->
                buildList { while (stmt.step()) add(BackgroundAudioCategoryEntity(stmt.getText(0), stmt.getLong(1).toInt())) }
            }
        }

    /**
     * Categories are written before audios. distinct() drops equal duplicates, so each category is
     * written once. INSERT OR REPLACE overwrites the index of a category already stored.
     */
    override suspend fun insertAudioRows(rows: List<BackgroundAudioWithCategoryLocalAudioEntity>) {
        performSuspending(__db, false, true) { connection ->
            rows.map { it.categoryEntity }.distinct().forEach { category ->
                connection.prepare("INSERT OR REPLACE INTO background_audios_category (id, `index`) VALUES (?, ?)").use {
                    it.bindText(1, category.id)
                    it.bindLong(2, category.index.toLong())
                    it.step()
                }
            }
            // Audio rows are replaced with the incoming values. Details rows use INSERT OR IGNORE,
            // so a re-sync of an audio already stored leaves its saved progress and selection
            // unchanged.
            rows.forEach { row ->
                val audio = row.backgroundAudio
                connection.prepare(
                    "INSERT OR REPLACE INTO background_audios (`index`, audioId, duration, remoteUrl, fileId, category) VALUES (?, ?, ?, ?, ?, ?)"
                ).use {
                    it.bindLong(1, audio.index.toLong())
                    it.bindText(2, audio.audioId)
                    it.bindLong(3, audio.duration)
                    it.bindText(4, audio.remoteUrl)
                    // A null fileId binds SQL NULL. Because bindText returns Unit, the elvis
                    // branch runs only when fileId is null.
                    audio.fileId?.let { fileId -> it.bindText(5, fileId) } ?: it.bindNull(5)
                    it.bindText(6, audio.category)
                    it.step()
                }
                val details = row.backgroundAudioDetails
                connection.prepare(
                    "INSERT OR IGNORE INTO background_audios_details (`index`, audioId, progress, isCurrentlySelected, category) VALUES (?, ?, ?, ?, ?)"
                ).use {
                    it.bindLong(1, details.index.toLong())
                    it.bindText(2, details.audioId)
                    it.bindLong(3, details.progress)
                    // isCurrentlySelected is stored as 1 or 0, matching the != 0L read in
                    // observeAudioRows.
                    it.bindLong(4, if (details.isCurrentlySelected) 1L else 0L)
                    it.bindText(5, details.category)
                    it.step()
                }
            }
        }
    }

    /**
     * A single UPDATE with no WHERE sets every details row's flag to the comparison result. Only
     * the row matching both categoryId and index gets 1. For example, ("c1", 2) selects that row
     * and clears every other row, across all categories.
     */
    override suspend fun saveCurrentCategory(categoryId: String, index: Int, progress: Long) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare(
                "UPDATE background_audios_details SET isCurrentlySelected = (category = ? AND `index` = ?)"
            ).use {
                it.bindText(1, categoryId)
                it.bindLong(2, index.toLong())
                it.step()
            }
            // The progress write shares the transaction with the selection change, so both commit
            // together or neither does.
            updateProgress(connection, categoryId, index, progress)
        }
    }

    /**
     * Writes only the progress and leaves the current selection unchanged.
     */
    override suspend fun savePlayedCategory(categoryId: String, index: Int, progress: Long) {
        performSuspending(__db, false, true) { connection ->
            updateProgress(connection, categoryId, index, progress)
        }
    }

    /**
     * Matches by category and index. If no row matches, nothing changes and no error is raised.
     */
    private fun updateProgress(connection: androidx.sqlite.SQLiteConnection, categoryId: String, index: Int, progress: Long) {
        connection.prepare(
            "UPDATE background_audios_details SET progress = ? WHERE category = ? AND `index` = ?"
        ).use {
            it.bindLong(1, progress)
            it.bindText(2, categoryId)
            it.bindLong(3, index.toLong())
            it.step()
        }
    }

    /**
     * Reads a nullable column as null instead of calling getText on it.
     */
    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    private fun SQLiteStatement.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
}
