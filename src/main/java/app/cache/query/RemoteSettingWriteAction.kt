/*
 * Inserts one BackupDailyCourseEntity through ProgressEntityDao's rowAdapter, packaged as a
 * function run on whichever SQLiteConnection invoke receives.
 */
package app.cache.query

import app.entity.BackupDailyCourseEntity
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class RemoteSettingWriteAction(
    private val dao: ProgressEntityDao,
    private val entity: BackupDailyCourseEntity,
    private val mode: Int,
) : Function1<SQLiteConnection, Unit> {
    override
    fun invoke(p1: SQLiteConnection) {
        val _connection = p1
        dao.rowAdapter.insert(_connection, entity)
    }
}
