package app.cache.query

import androidx.sqlite.SQLiteConnection
import util.collections.TempMap

class TempMapInsertAction(
    val dao: RelationshipDao,
    val connection: SQLiteConnection,
    val variant: Int
) : (TempMap<String, Any>) -> Unit {
    /**
     * Variant 0 fetches relationships; any other value fetches related entries.
     */
    override fun invoke(tmpMap: TempMap<String, Any>) {
        // Loads the related rows for the keys in the map
        when (variant) {
            0 -> dao.fetchRelationship(connection, tmpMap)
            else -> dao.fetchRelatedEntries(connection, tmpMap)
        }
    }
}
