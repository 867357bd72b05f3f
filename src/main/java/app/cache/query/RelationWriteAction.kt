/*
 * Runs one RelationDao list write on the connection given to invoke. Mode 0 delegates to
 * RelationDao.runRelationUpdate and returns its result. Any other mode inserts the list and
 * returns Unit.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class RelationDispatchAction(
    private val dao: RelationDao,
    private val items: ArrayList<*>,
    private val mode: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> RelationDao.runRelationUpdate(dao, items, connection)
            else -> {
                dao.insertAdapter.insert(connection, items)
                Unit
            }
        }
    }
}
