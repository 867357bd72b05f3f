/*
 * Adapts a list of custom-name entities to a connection callback: variant 1 returns saveList's
 * result, while 0 and every other value pass the list to listAdapter.handleAll and return Unit.
 */
package app.cache.query

import app.entity.CustomNameEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionListCallback(
    val dao: ListConnectionOwner,
    val entities: List<CustomNameEntity>,
    val variant: Int
) : Function1<SqlConnection, Any?> {

    override fun invoke(connection: SqlConnection): Any? {
        when (variant) {
            0 -> dao.listAdapter.handleAll(connection, entities)

            1 -> return dao.saveList(entities, connection)

            else -> dao.listAdapter.handleAll(connection, entities)
        }
        return Unit
    }
}
