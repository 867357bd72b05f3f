/*
 * Writes one PlaybackHistoryEntity through the PlaybackHistoryDao insert adapter on the connection
 * passed to invoke; every selector value leads to that same insert call.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.PlaybackHistoryEntity

internal class PartSaveAction(
    private val dao: PlaybackHistoryDao,
    private val values: PlaybackHistoryEntity,
    private val selector: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (selector) {
            0 -> dao.__insertAdapterOfPlaybackHistoryEntity.insert(_connection, values)
            else -> dao.__insertAdapterOfPlaybackHistoryEntity.insert(_connection, values)
        }
    }
}
