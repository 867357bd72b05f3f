/*
 * Runs one Room query function inside a suspending write transaction, on a database chosen by
 * kind.
 */
package app.cache2

import app.cache.query.DatabaseQueryFunction2
import app.cache.query.RoomQueries

class SyncCoursesSuspendLambda(
    private val owner: RemoteSettingsCache,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        // Any nonzero kind uses the remote setting DAO's database with RoomQueries(24), while zero
        // uses the priroRio DAO's database with DatabaseQueryFunction2(10).
        if (this.kind != 0) {
            val dao = this.owner.remoteSettingDao
            val database = dao.database
            val query = RoomQueries(24)
            androidx.room.util.performSuspending(database, false, true, query)
        } else {
            val priroRioDao = this.owner.priroRioDao
            val database = priroRioDao.database
            val query = DatabaseQueryFunction2(10)
            androidx.room.util.performSuspending(database, false, true, query)
        }
    }
}
