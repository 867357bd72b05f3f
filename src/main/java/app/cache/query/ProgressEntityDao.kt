/*
 * Implements QueryOperations by passing an integer-coded block to Room's performSuspending or
 * performBlocking on the database. Reads run read-only outside a transaction (true, false).
 * Writes, including awaitResult, reset, insertEntry and emitChange, run writable inside a
 * transaction (false, true). Suspend and blocking pairs differ only in the code given to the
 * block.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.db.AppDatabase
import app.cache.query.QueryFunction
import app.entity.BackupDailyCourseEntity

class ProgressEntityDao(val database: AppDatabase) : QueryOperations {

    val rowAdapter = RowAdapter(7)

    override suspend fun awaitResult() {
        androidx.room.util.performSuspending(database, false, true, EntryQueryBlock(0))
    }

    override suspend fun queryWith(): Any? = androidx.room.util.performSuspending(database, true, false, EntryQueryBlock(1))

    override fun queryList(): List<Any?> {
        return androidx.room.util.performBlocking(database, true, false, EntryQueryBlock(2)) as List<Any?>
    }

    override fun count(): Int {
        // Casting to Number rather than Int accepts whatever numeric type the block returns, then
        // toInt narrows it.
        return (androidx.room.util.performBlocking(database, true, false, EntryQueryBlock(3)) as Number).toInt()
    }

    override fun reset() {
        androidx.room.util.performBlocking(database, false, true, EntryQueryBlock(4))
    }

    override suspend fun insertEntry(entity: BackupDailyCourseEntity) {
        val callable = ProgressRangeInsert(this, entity, 0)
        androidx.room.util.performSuspending(database, false, true, callable)
    }

    override fun emitChange(entity: BackupDailyCourseEntity) {
        androidx.room.util.performBlocking(database, false, true, ProgressRangeInsert(this, entity, 1))
    }

    override suspend fun awaitCount(): Any? {
        val query = QueryFunction(29)
        return androidx.room.util.performSuspending(database, true, false, query)
    }
}
