/*
 * Holds a Room database and a converter cache of size 8, and replaces users through two suspending
 * write transactions.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import androidx.room.RoomDatabase

internal class UserStore(
    val database: RoomDatabase,
) {
    val cache = ConverterCache(8)

    suspend fun replaceAll(users: ArrayList<Any?>) {
        // Two write transactions, run one after the other.
        androidx.room.util.performSuspending(database, false, true, RoomQueries(20))
        // This starts only after the first transaction returns, and it is skipped if the first one
        // throws.
        androidx.room.util.performSuspending(database, false, true, EntryMapper(1, this, users))
    }
}
