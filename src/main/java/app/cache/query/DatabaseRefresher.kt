/*
 * Holds a u_2 database handle and offers a static suspending entry that runs RoomQueries(15) and
 * then an EntryMapper over the given items, each as its own Room step.
 */
package app.cache.query

import ub.u_2

class DatabaseRefresher(__db: u_2) {

    private val database: u_2 = __db

    private val cache = ConverterCache(7)

    companion object {
        // Runs two write transactions in turn on the refresher's database.
        @JvmStatic
        suspend fun runInTransaction(refresher: DatabaseRefresher, items: ArrayList<*>) {
            androidx.room.util.performSuspending(refresher.database, false, true, RoomQueries(15))
            androidx.room.util.performSuspending(refresher.database, false, true, EntryMapper(0, refresher, items))
        }
    }
}
