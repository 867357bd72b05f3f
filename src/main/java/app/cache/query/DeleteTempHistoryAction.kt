/*
 * Deletes playback history rows whose playedAt lies within the inclusive start–end range and whose
 * id begins with temp, on a caller-supplied connection. Both instants are converted to epoch
 * milliseconds; a null result is bound as SQL NULL, which makes that comparison unknown so no row
 * matches.
 */
package app.cache.query

import dao.PlaybackHistoryDao
import androidx.sqlite.SQLiteConnection
import converter.InstantConverter
import kotlinx.datetime.Instant

class DeleteTempHistoryAction(
    dao: PlaybackHistoryDao,
    val start: Instant,
    val end: Instant,
    // Every variant runs the same delete
    val variant: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("\n        DELETE FROM playback_history WHERE playedAt >= ? AND playedAt <= ? AND id LIKE \"temp%\"\n    ")
        try {
            val startMillis = InstantConverter.toEpochMillis(start)
            if (startMillis == null) statement.bindNull(1)
            else statement.bindLong(1, startMillis)
            val endMillis = InstantConverter.toEpochMillis(end)
            if (endMillis == null) statement.bindNull(2)
            else statement.bindLong(2, endMillis)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
