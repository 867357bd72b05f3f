/*
 * Runs one id-based database change on a connection, picked by kind: 0 stores a backup entry for
 * the id through dao's QueryOperations view, 1 removes by id, and any other value removes related
 * rows by id; kind 0 yields Unit, the others return their helper's result.
 */
package app.cache.query

import app.entity.BackupDailyCourseEntity
import sqlite.DbConnection

class RemoveIdAction(
    val kind: Int,
    val dao: EnumConverters,
    val id: String
) : (DbConnection) -> Any? {
    override fun invoke(connection: DbConnection): Any? = when (this.kind) {
        0 -> {
            val operations: QueryOperations = dao
            // Only stores the backup entry while none exists yet.
            if (operations.countBackups() <= 0) {
                operations.clearBackups()
                operations.insertBackup(BackupDailyCourseEntity(id))
            }
            Unit
        }

        1 -> EnumConverters.removeById(
            dao,
            id,
            connection
        )

        else -> EnumConverters.removeRelatedById(
            dao,
            id,
            connection
        )
    }
}
