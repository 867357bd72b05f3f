/*
 * Updates one playback_history row matched by itemId with a new playedAt and new durations, and
 * resets isSynchronized to 0, on a connection the caller supplies.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import converter.InstantConverter
import kotlinx.datetime.Instant as Timestamp

class PlaybackHistoryUpdate(
    adapter: CtaWidgetAdapter,
    val playedAt: Timestamp,
    val sessionDurationSeconds: Int?,
    val totalDurationSeconds: Int,
    val itemId: String,
    val branch: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(sqlConnection: SQLiteConnection) {
        // Placeholders bind in order: 1 playedAt, 2 sessionDurationSeconds, 3
        // totalDurationSeconds, 4 the row id.
        val sql = "\n        UPDATE playback_history \n        SET playedAt = ?,\n        sessionDurationSeconds = ?,\n        totalDurationSeconds = ?,\n        isSynchronized = 0\n        WHERE id = ?\n    "
        val stmt = sqlConnection.prepare(sql)

        stmt.use { s ->
            val playedAtTimestamp = InstantConverter.fromTimestamp(playedAt)
            // The converter yields a nullable Long, so a null result is written as SQL NULL.
            if (playedAtTimestamp == null) {
                s.bindNull(1)
            } else {
                s.bindLong(1, playedAtTimestamp)
            }

            if (sessionDurationSeconds == null) {
                s.bindNull(2)
            } else {
                s.bindLong(2, sessionDurationSeconds.toLong())
            }

            s.bindLong(3, totalDurationSeconds.toLong())
            s.bindText(4, itemId)

            // A single step runs the update; use closes the statement even if binding or stepping
            // throws.
            s.step()
        }
    }
}
