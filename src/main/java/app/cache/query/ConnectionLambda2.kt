/*
 * Runs a bulk write of collection metadata on the given connection, choosing delete or insert by
 * variant.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class ConnectionLambda2(val owner: CollectionDaoImpl, val items: ArrayList<CollectionMetadataEntity>, val variant: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when(variant){
            // Both variant 0 and any unknown variant delete; only variant 1 inserts.
            0 -> owner.deleteHelper.deleteAll(connection, items)
            1 ->  owner.insertHelper.insertAll(connection, items)
            else ->  owner.deleteHelper.deleteAll(connection, items)
        }
    }
}
