/*
 * Adapts one file entity to a connection callback, with variant choosing the DAO action: 0 and 1
 * write through entityAdapter, 3 returns saveEntity's result, and 2 or any other value goes to
 * entityHandler.handle.
 */
package app.cache.query

import app.entity.FileEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionCallback2(
    val dao: FileDaoImpl,
    val entity: FileEntity,
    val variant: Int
) : Function1<SqlConnection, Any?> {

    override fun invoke(connection: SqlConnection): Any? {
        when (variant) {
            0 -> dao.entityAdapter.write(connection, entity)

            1 -> dao.entityAdapter.write(connection, entity)

            2 -> dao.entityHandler.handle(connection, entity)

            3 -> return dao.saveEntity(entity, connection)

            else -> dao.entityHandler.handle(connection, entity)
        }
        return Unit
    }
}
