/*
 * Inserts one BookmarkedEntity through the insert adapter held by AppDatabase2, using whatever
 * connection the callback is invoked with; both selector branches make the same call.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.BookmarkedEntity

internal class GroupSaveAction(
    private val dao: AppDatabase2,
    private val values: BookmarkedEntity,
    private val selector: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (selector) {
            0 -> dao.__insertAdapterOfBookmarkedEntity.insert(_connection, values)
            else -> dao.__insertAdapterOfBookmarkedEntity.insert(_connection, values)
        }
    }
}
