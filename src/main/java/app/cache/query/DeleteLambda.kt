/*
 * Deletes one playback history entity through the owner's dao on the connection it is handed.
 */
package app.cache.query

import app.entity.PlaybackHistoryEntity
import androidx.sqlite.SQLiteConnection

class DeleteLambda(val owner: ImageWidgetAdapter, val item: PlaybackHistoryEntity, val variant: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        owner.dao.delete(connection , item)
    }
}
