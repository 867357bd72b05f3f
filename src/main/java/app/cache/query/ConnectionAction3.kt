/*
 * Inserts one backup daily course entity through repository.backupDailyCourseAdapter on the
 * connection it is invoked with. Both caseIndex branches make the same call, so every index
 * behaves alike.
 */
package app.cache.query

import app.entity.BackupDailyCourseEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionAction3 (private val repository: CacheHelper,
                         private val item : BackupDailyCourseEntity,
                         private val caseIndex: Int)
    : Function1<SqlConnection, Unit> {
    override fun invoke(p1: SqlConnection) {
        when(caseIndex){

            0-> {
                repository.backupDailyCourseAdapter.insert(p1,item)
            }
            else -> {
                repository.backupDailyCourseAdapter.insert(p1,item)
            }
        }
    }
}
