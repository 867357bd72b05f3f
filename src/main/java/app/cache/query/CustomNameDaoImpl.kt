/*
 * Implements CustomNameDao by running each operation against __db through Room's performBlocking
 * or performSuspending, passing false and true, so each runs with a writable connection inside a
 * transaction. Insertion and clearEmptyCustomNames hand their arguments to ConnectionCallable with
 * kinds 19 and 18. The two deletes build a statement that starts with DELETE FROM custom_name
 * WHERE id in (, finish it from the ids, and run it through ConnectionQuery2.
 */
package app.cache.query

import app.course.download.ConnectionCallable
import app.entity.CustomNameEntity
import helpers.Helpers
import util.HashCombiner
import ub.u_2

class CustomNameDaoImpl(private val __db: u_2) : CustomNameDao {
    private val __insertAdapterOfCustomName = h50.k_2(27)
    override fun insertCustomNames(customNames: ArrayList<CustomNameEntity>) {
        androidx.room.util.performBlocking(this.__db, false, true, ConnectionCallable(19, this, customNames))
    }

    override suspend fun deleteCustomNamesSuspend(ids: List<String>) {
        val _stringBuilder = HashCombiner.newStringBuilder("DELETE FROM custom_name WHERE id in (")
        val _sql = Helpers.finishInClause(ids, _stringBuilder, ")", "toString(...)")
        androidx.room.util.performSuspending(this.__db, false, true, ConnectionQuery2(_sql, ids, 16))
    }

    override fun deleteCustomNamesByIds(ids: List<String>) {
        val _stringBuilder = Helpers.newBuilderWithList(ids, "ids", "DELETE FROM custom_name WHERE id in (")
        val _sql = Helpers.finishInClause(ids, _stringBuilder, ")", "toString(...)")
        androidx.room.util.performBlocking(this.__db, false, true, ConnectionQuery2(_sql, ids, 17))
    }

    override suspend fun clearEmptyCustomNames(ignoredIds: List<String>?) {
        androidx.room.util.performSuspending(this.__db, false, true, ConnectionCallable(18, this, ignoredIds))
    }
}
