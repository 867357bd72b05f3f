/*
 * Inserts one PrileRaEntity through the DAO's insert adapter on whatever SQLiteConnection the
 * caller passes in.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.PrileRaEntity

class ConnectionWriteAction(
    val dao: PrileRaDao,
    val prileRaEntity: PrileRaEntity,
    // Every variant inserts the same entity
    val variant: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, prileRaEntity)
    }
}
