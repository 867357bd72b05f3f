/*
 * Holds the SQL text and at most one bound argument, and can return itself to a shared pool. Each
 * bind call records a type tag in bindTypes and stores the value in the matching array. The stored
 * values are not copied to the program passed to bindTo, and close does nothing. recycle stores
 * the instance under key 0 of queryPool and trims the pool when it grows past 15 entries.
 */
package app.database2

import app.db.sqlite.SqlProgram
import app.db.sqlite.SqlQuery
import java.util.TreeMap

internal class PooledSqliteQuery : SqlQuery, SqlProgram {

    /**
     * Volatile, so a value written on one thread is visible to another thread that calls getSql.
     * getSql throws IllegalStateException while query is still null.
     */
    @Volatile
    var query: String? = null

    // 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob
    private val bindTypes = IntArray(1)
    /**
     * Each value array has one slot and runs in parallel with bindTypes, so only index 0 can be
     * bound; any other index throws ArrayIndexOutOfBoundsException. Rebinding with a new type
     * leaves the old value in its array, and only bindTypes shows which value is current.
     */
    private val longValues = LongArray(1)
    private val doubleValues = DoubleArray(1)
    private val stringValues = arrayOfNulls<String>(1)
    private val blobValues = arrayOfNulls<ByteArray>(1)

    override fun getSql(): String {
        return checkNotNull(query)
    }

    override fun bindTo(statement: SqlProgram) {
    }

    override fun bindNull(index: Int) {
        bindTypes[index] = 1
    }

    override fun bindLong(index: Int, value: Long) {
        bindTypes[index] = 2
        longValues[index] = value
    }

    override fun bindDouble(value: Double, index: Int) {
        bindTypes[index] = 3
        doubleValues[index] = value
    }

    override fun bindBlob(value: ByteArray, index: Int) {
        bindTypes[index] = 5
        blobValues[index] = value
    }

    override fun bindString(index: Int, value: String) {
        bindTypes[index] = 4
        stringValues[index] = value
    }

    override fun close() {
    }

    fun recycle() {
        val pool = queryPool
        // TreeMap is not thread-safe, so the insert and the trimming both happen while holding the
        // pool's lock.
        synchronized(pool) {
            // Replaces any instance already stored under key 0.
            pool[0] = this

            // Strictly limit the number of items in the pool
            if (pool.size > 15) {
                // The descending iterator removes the highest keys first. With 17 entries, 7 are
                // removed and 10 remain.
                var toRemove = pool.size - 10
                val iterator = pool.descendingKeySet().iterator()
                while (toRemove-- > 0) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field, and shared by every instance and by any code that reads it.
         */
        @JvmField
        val queryPool = TreeMap<Int, PooledSqliteQuery>()
    }
}
