/*
 * Wraps one insert as a callable: the argument is cast to an SQLite connection, and the adapter of
 * autoHomeworkGenerationManager writes item through it.
 */
package app.cache.query

import app.entity.PlaybackHistoryEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionCallAction(
    val autoHomeworkGenerationManager: AuthorDao2,
    val item: PlaybackHistoryEntity,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        autoHomeworkGenerationManager.adapter.insert(p1 as SqlConnection, item)
        return Unit
    }
}
