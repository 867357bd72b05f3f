/*
 * Reads and writes playback history rows on the Room database through raw SQLite statements. Each
 * method prepares one statement, binds its arguments, steps it and closes it in a finally block,
 * so a failing bind or step still releases the statement. Timestamps go in and out as epoch
 * milliseconds and booleans as 1 or 0. Both query methods turn rows back into entities through the
 * shared readEntry, which finds columns by name.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.PlaybackHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Room implementation of [PlaybackHistoryDao] over the database it was built for.
 */
class PlaybackHistoryDao_Impl(private val __db: RoomDatabase) : PlaybackHistoryDao {
    /**
     * Runs read-only and outside a transaction. Newest-first order with LIMIT 1 keeps only the
     * latest match. For example, with since at 1000 ms and matching rows played at 900, 1200 and
     * 1500 ms, the 900 row is filtered out and the 1500 row is returned.
     */
    override suspend fun findLatestSince(contentId: String, since: Instant): PlaybackHistoryEntity? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT * FROM playback_history WHERE (courseId = ? OR partialCourseId = ?) AND playedAt >= ? " +
                    "ORDER BY playedAt DESC LIMIT 1"
            )
            try {
                // The same id is bound to both placeholders, so a row matches when either its
                // course id or its partial course id equals it.
                _stmt.bindText(1, contentId)
                _stmt.bindText(2, contentId)
                _stmt.bindLong(3, since.toEpochMilliseconds())
                // A first step that yields no row means nothing matched, so the method returns
                // null without reading any column.
                if (!_stmt.step()) return@performSuspending null
                readEntry(_stmt)
            } finally {
                _stmt.close()
            }
        }

    /**
     * Runs as a write inside a transaction. INSERT OR REPLACE overwrites an existing row whose key
     * conflicts instead of failing.
     */
    override suspend fun insert(entry: PlaybackHistoryEntity) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(
                "INSERT OR REPLACE INTO `playback_history` (`id`,`courseId`,`partialCourseId`,`playedAt`,`type`," +
                    "`sessionDurationSeconds`,`isSynchronized`,`totalDurationSeconds`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?)"
            )
            try {
                _stmt.bindText(1, entry.id)
                _stmt.bindText(2, entry.courseId)
                val partialCourseId = entry.partialCourseId
                // Nullable fields bind SQL NULL explicitly, which readEntry maps back to null.
                if (partialCourseId == null) _stmt.bindNull(3) else _stmt.bindText(3, partialCourseId)
                _stmt.bindLong(4, entry.playedAt.toEpochMilliseconds())
                _stmt.bindText(5, entry.type)
                val sessionDuration = entry.sessionDurationSeconds
                if (sessionDuration == null) _stmt.bindNull(6) else _stmt.bindLong(6, sessionDuration.toLong())
                // The boolean is stored as 1 or 0, and readEntry turns any non-zero value back
                // into true. Int fields are widened to Long for binding.
                _stmt.bindLong(7, if (entry.isSynchronized) 1L else 0L)
                _stmt.bindLong(8, entry.totalDurationSeconds.toLong())
                _stmt.bindLong(9, entry.totalSessions.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun delete(id: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM playback_history WHERE id = ?")
            try {
                _stmt.bindText(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flow re-runs the query whenever playback_history, course or custom_name changes. Both
     * joins are LEFT, so every history row appears even without a course. COALESCE prefers a
     * custom name over the course title, so custom name Mine beats title Intro, and it yields null
     * when neither exists.
     */
    override fun observeHistory(): Flow<List<Pair<PlaybackHistoryEntity, String?>>> =
        createFlow(__db, false, arrayOf("playback_history", "course", "custom_name")) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT playback_history.*, COALESCE(custom_name.name, course.title) AS courseTitle FROM playback_history " +
                    "LEFT JOIN course ON course.id = playback_history.courseId " +
                    "LEFT JOIN custom_name ON custom_name.id = playback_history.courseId ORDER BY playback_history.playedAt DESC"
            )
            try {
                // The title column index is looked up once before the loop, since it is the same
                // for every row.
                val title = getColumnIndexOrThrow(_stmt, "courseTitle")
                buildList {
                    while (_stmt.step()) add(readEntry(_stmt) to if (_stmt.isNull(title)) null else _stmt.getText(title))
                }
            } finally {
                _stmt.close()
            }
        }

    /**
     * Shared by both queries, each of which selects all playback_history columns;
     * getColumnIndexOrThrow throws if a column is missing. The arguments are positional, so their
     * order must follow the entity constructor's. Long columns are narrowed back to Int with
     * toInt.
     */
    private fun readEntry(_stmt: SQLiteStatement): PlaybackHistoryEntity {
        val sessionDuration = getColumnIndexOrThrow(_stmt, "sessionDurationSeconds")
        val partialCourseId = getColumnIndexOrThrow(_stmt, "partialCourseId")
        return PlaybackHistoryEntity(
            _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "courseId")),
            if (_stmt.isNull(partialCourseId)) null else _stmt.getText(partialCourseId),
            Instant.fromEpochMilliseconds(_stmt.getLong(getColumnIndexOrThrow(_stmt, "playedAt"))),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
            if (_stmt.isNull(sessionDuration)) null else _stmt.getLong(sessionDuration).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "isSynchronized")) != 0L,
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalDurationSeconds")).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalSessions")).toInt(),
        )
    }
}
