/*
 * Runs one query against the playback tables as a function that takes a connection. The invoke
 * method picks the query from the operation code and passes in the stored id and timestamp. Each
 * query prepares a statement, binds its parameters, steps it, and closes it in a finally block, so
 * the statement is released even when binding or stepping throws. InstantConverter turns
 * timestamps into milliseconds, and a null timestamp binds SQL NULL. Only the history lookup
 * returns data; the updates return Unit.
 */
package app.cache.query

import converter.InstantConverter
import db.SqlConnection
import db.SqlStatement
import kotlinx.datetime.Instant as Timestamp

/**
 * Runs one of the playback queries on a connection. [operation] selects the query;
 * [id] is the course id or the playback details id, [timestamp] the time bound into it.
 */
class PlaybackSyncTransaction : (SqlConnection) -> Any {

    val operation: Int
    val timestamp: Timestamp?
    val id: String

    constructor(dao: PlaybackHistoryDao?, timestamp: Timestamp?, id: String, operation: Int) {
        this.operation = operation
        this.timestamp = timestamp
        this.id = id
    }

    constructor(id: String, owner: Any?, timestamp: Timestamp?, operation: Int) {
        this.operation = operation
        this.id = id
        this.timestamp = timestamp
    }

    /**
     * Any code missing from the first three branches falls through to updateStatus, such as 2, 4
     * or a negative value.
     */
    override fun invoke(connection: SqlConnection): Any = when (operation) {
        0, 1, 6, 7, 12, 15, 16, 17 -> getPlaybackHistoryIds(id, timestamp, connection)
        3, 5, 8, 10, 19, 21 -> markEpisodeAsFinished(timestamp, id, connection)
        23, 24, 26, 28 -> updateUserCourseCourseProgress(timestamp, id, connection)
        else -> updateStatus(timestamp, id, connection)
    }

    /**
     * Serves both getPlaybackHistoryIds and updateStatus, because their queries share this
     * placeholder layout.
     */
    fun bindArguments(
        courseId: String,
        playedAt: Timestamp?,
        statement: SqlStatement
    ) {

        // The same course id fills both placeholders, so a row matches on either courseId or
        // partialCourseId.
        statement.bindString(1, courseId)
        statement.bindString(2, courseId)
        val playedAtMillis = InstantConverter.toMillis(playedAt)
        // A null time binds NULL, and an SQL comparison against NULL is never true, so the filter
        // then matches no rows.
        if (playedAtMillis == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, playedAtMillis)
        }

    }

    fun getPlaybackHistoryIds(
        courseId: String,
        playedAt: Timestamp?,
        connection: SqlConnection
    ): ArrayList<String> {

        // Ids come back newest first, and only history played at or after the bound time is
        // included.
        val statement = connection.prepare("\n        SELECT id\n        FROM playback_history\n        WHERE\n            (courseId = ? OR partialCourseId = ?) AND\n            playedAt >= ?\n        ORDER BY playedAt DESC\n    ")
        try {
            bindArguments(courseId, playedAt, statement)
            val ids = ArrayList<String>()
            // Each step yields one row, and column 0 is the selected id.
            while (statement.step()) {
                ids.add(statement.getText(0))
            }
            return ids
        } finally {
            statement.close()
        }
    }

    fun markEpisodeAsFinished(
        finishedAt: Timestamp?,
        id: String,
        connection: SqlConnection
    ): Any {
        // Finishing also resets the stored playback position to zero, and the update touches only
        // the row with the given id.
        val statement = connection.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 1,\n            lastTimeListenedAt = ?,\n            finishedAt = ?\n        WHERE id = ?\n    ")
        try {
            // The same time is stored as last listened and finished time.
            val lastListenedMillis = InstantConverter.toMillis(finishedAt)
            if (lastListenedMillis == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, lastListenedMillis)
            }
            val finishedMillis = InstantConverter.toMillis(finishedAt)
            if (finishedMillis == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, finishedMillis)
            }
            statement.bindString(3, id)
            statement.step()
        } finally {
            statement.close()
        }
        // The update results are discarded, and Unit satisfies the Any return type of invoke.
        return Unit
    }

    fun updateUserCourseCourseProgress(
        finishedAt: Timestamp?,
        courseId: String,
        connection: SqlConnection
    ): Any {
        // A row is marked synchronized only when its finishedAt equals the bound milliseconds
        // exactly.
        val statement = connection.prepare("UPDATE user_progress SET isSynchronized = 1 WHERE id = ? and finishedAt = ?")
        try {
            statement.bindString(1, courseId)
            val finishedMillis = InstantConverter.toMillis(finishedAt)
            if (finishedMillis == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, finishedMillis)
            }
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    fun updateStatus(
        playedAt: Timestamp?,
        courseId: String,
        connection: SqlConnection
    ): Any {

        // Unlike the lookup's >= test, this needs an exact playedAt match, so only the row for
        // that one play is marked.
        val statement = connection.prepare("\n        UPDATE playback_history SET isSynchronized = 1 WHERE (courseId = ? OR partialCourseId = ?) AND playedAt = ?\n    ")
        try {
            bindArguments(courseId, playedAt, statement)
            statement.step()
        } finally {
            statement.close()
        }

        return Unit
    }
}
