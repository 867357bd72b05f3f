/*
 * Updates the stored playback position and last-listened time of one episode row, binding three
 * parameters to a prepared UPDATE and stepping it once.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import dao.PlaybackDetailsDao
import converter.InstantConverter
import kotlinx.datetime.Instant

class UpdatePlaybackLambda(val positionMillis: Long, queryContext: PlaybackDetailsDao, val listenedAt: Instant, val episodeId: String, val variant: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(
                "\n" +
                        "        UPDATE playback_details \n" +
                        "        SET playbackPositionInMillis = ?, lastTimeListenedAt = ?\n" +
                        "        WHERE id = ?\n" +
                        "    "
        ).use { statement ->
            statement.bindLong(1, positionMillis)
            val optionalTimestamp = InstantConverter.toMillis(
                    listenedAt
            )
            // A null conversion result is stored as SQL NULL rather than a number.
            if (optionalTimestamp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, optionalTimestamp)
            }
            statement.bindText(3, episodeId)
            // A single step executes the update. If no row has this id, nothing changes, and use
            // closes the statement afterwards.
            statement.step()
        }
    }
}
