/*
 * Inserts the held list on the given connection through one of three EntityListDao adapters:
 * selector 0 uses factory2, 1 uses factory0, and any other value uses factory3.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

internal class ListInsertAction2(
    private val dao: EntityListDao,
    private val values: ArrayList<Any?>,
    private val selector: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (selector) {
            0 -> dao.factory2.insert(_connection, values)
            1 -> dao.factory0.insert(_connection, values)
            else -> dao.factory3.insert(_connection, values)
        }
    }
}
