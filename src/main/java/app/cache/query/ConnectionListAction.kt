/*
 * Holds an owner and a list of items as a function of a SQLite connection. It applies the items
 * through owner.factory2 when kind is 0 and through owner.factory1 for any other kind.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

internal class ConnectionListAction(val owner: AuthorDao, val items: List<Any?>, val kind: Int) : Function1<SqlConnection, Unit> {
    operator override fun invoke(value: SqlConnection) {
        when (kind) {
            0 -> owner.factory2.applyAll(value, items)
            else -> owner.factory1.applyAll(value, items)
        }
    }
}
