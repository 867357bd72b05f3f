/*
 * Inserts one BookmarkedEntity through the BookmarkedDao insert adapter on the connection passed
 * to invoke; both selector branches make the identical call.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.BookmarkedEntity

internal class StatementSaveAction(
    private val dao: BookmarkedDao,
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
