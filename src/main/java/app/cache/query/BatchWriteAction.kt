/*
 * Wraps an insert of the held entities as a connection callback, handing each received connection
 * to the store's adapter.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

class BatchWriteAction(
    private val dao: FaqStore,
    private val entities: ArrayList<Any>,
    private val kind: Int
) : Function1<SqlConnection, Unit> {
    override fun invoke(_connection: SqlConnection) {
        dao.adapter.insertItems(_connection, entities)
    }
}
