/*
 * A function object that, given an SQLite connection, writes its stored entity through the owner's
 * entity adapter on that connection.
 */
package app.cache.query

import app.entity.BackupDailyCourseEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionCallback(val owner: AnchorSuspendState, val entity: BackupDailyCourseEntity, val kind: Int) : (SqlConnection) -> Unit {

    override fun invoke(connection: SqlConnection) {
        when (kind) {
            0 -> owner.entityAdapter.write(connection, entity)

            else -> owner.entityAdapter.write(connection, entity)
        }
    }
}
