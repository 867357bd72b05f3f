/*
 * Wraps one playback history entity as a connection callback that inserts it through the owner's
 * dao when invoked.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.PlaybackHistoryEntity

class CourseWriteAction(
    val owner: CacheHelper,
    val entity: PlaybackHistoryEntity?,
    val mode: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(sqlConnection: SQLiteConnection) {
        owner.dao.insert(sqlConnection, entity)
    }
}
