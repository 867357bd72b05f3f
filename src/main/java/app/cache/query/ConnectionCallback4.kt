package app.cache.query

import app.entity.BackupDailyCourseEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * Writes a backup daily course row on the given connection; both modes do the same.
 */
class ConnectionCallback4(val converters: EnumConverters, val value: BackupDailyCourseEntity, val mode: Int) : (SqlConnection) -> Unit {
    /**
     * mode 0 and any other value take the same path, so mode does not change the outcome.
     */
    override fun invoke(c: SqlConnection) {
        when (mode) {
            0 -> converters.backupDailyCourseAdapter.write(c, value)
            else -> converters.backupDailyCourseAdapter.write(c, value)
        }
    }
}
