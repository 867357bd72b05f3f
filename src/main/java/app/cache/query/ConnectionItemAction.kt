/*
 * Holds an owner and one BookmarkedEntity as a function of a SQLite connection. Calling it passes
 * that connection and the stored entity to owner.bookmarkedHandler.handle, for every kind.
 */
package app.cache.query

import app.entity.BookmarkedEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class ConnectionItemAction(val owner: AuthorDao2, val value: BookmarkedEntity, val kind: Int) : Function1<SqlConnection, Unit> {
    /**
     * The parameter named value is the connection, which hides the property of the same name, so
     * the entity must be read as this.value.
     */
    operator override fun invoke(value: SqlConnection) {
        when (kind) {
            0 -> owner.bookmarkedHandler.handle(value, this.value)
            else -> owner.bookmarkedHandler.handle(value, this.value)
        }
    }
}
