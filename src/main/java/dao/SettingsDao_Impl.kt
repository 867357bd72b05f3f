/*
 * Stores and streams the single settings row in remote_settings. saveRemoteSetting runs a delete
 * and an insert through remoteSettingAdapter in one write transaction. getRemoteSettings is a
 * createFlow over the same table, so each save re-runs its query and emits a list holding the new
 * row. Nullable columns are written as SQL NULL and read back through isNull checks, so an absent
 * value survives the round trip instead of turning into 0 or empty text.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.entity.RemoteSettingEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [SettingsDao] over the remote_settings table.
 */
class SettingsDao_Impl(private val __db: RoomDatabase) : SettingsDao {
    /**
     * The eight values are bound in the column order of the insert. Changing a column means
     * changing the column list, the placeholder count and the bind indexes together.
     */
    private val remoteSettingAdapter = object : EntityInsertAdapter<RemoteSettingEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `remote_settings` (`id`,`preferredBuildNumber`,`criticalBuildNumber`,`preferredOSVersion`,`backgroundAudioChunks`,`shareWelcomeImageUrl`,`zenleLorId`,`ixriDorMeditationId`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RemoteSettingEntity) {
            statement.bindLong(1, entity.id.toLong())
            // `?.let` yields Unit when the value is present, so the elvis branch runs only for
            // null and binds NULL in that slot. The same pattern repeats for each nullable field
            // below.
            entity.preferredBuildNumber?.let { statement.bindLong(2, it.toLong()) } ?: statement.bindNull(2)
            entity.criticalBuildNumber?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
            entity.preferredOSVersion?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
            statement.bindLong(5, entity.backgroundAudioChunks.toLong())
            entity.shareWelcomeImageUrl?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            entity.zenleLorId?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
            entity.ixriDorMeditationId?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
        }
    }

    override suspend fun saveRemoteSetting(remoteSetting: RemoteSettingEntity) {
        // Both steps share one transaction, so observers are notified only after the commit. They
        // never see the table with no row between the delete and the insert.
        performSuspending(__db, false, true) {
            it.execSQL("DELETE FROM remote_settings")
            remoteSettingAdapter.insert(it, remoteSetting)
        }
    }

    override fun getRemoteSettings(): Flow<List<RemoteSettingEntity>> =
        createFlow(__db, false, arrayOf("remote_settings")) { connection ->
            connection.prepare("SELECT * FROM remote_settings LIMIT 1").use { stmt ->
                val idxId = getColumnIndexOrThrow(stmt, "id")
                val idxPreferredBuildNumber = getColumnIndexOrThrow(stmt, "preferredBuildNumber")
                val idxCriticalBuildNumber = getColumnIndexOrThrow(stmt, "criticalBuildNumber")
                val idxPreferredOSVersion = getColumnIndexOrThrow(stmt, "preferredOSVersion")
                val idxBackgroundAudioChunks = getColumnIndexOrThrow(stmt, "backgroundAudioChunks")
                val idxShareWelcomeImageUrl = getColumnIndexOrThrow(stmt, "shareWelcomeImageUrl")
                val idxZenleLorId = getColumnIndexOrThrow(stmt, "zenleLorId")
                val idxIxriDorMeditationId = getColumnIndexOrThrow(stmt, "ixriDorMeditationId")
                // With LIMIT 1 the loop adds at most one row. Callers get an empty list when
                // nothing is saved yet and a single-element list otherwise.
                val list = ArrayList<RemoteSettingEntity>()
                while (stmt.step()) {
                    // Each nullable column is tested with isNull before it is read, because
                    // getLong on a NULL column yields 0 and would hide a missing build number or
                    // version.
                    list.add(
                        RemoteSettingEntity(
                            id = stmt.getLong(idxId).toInt(),
                            preferredBuildNumber = if (stmt.isNull(idxPreferredBuildNumber)) null else stmt.getLong(idxPreferredBuildNumber).toInt(),
                            criticalBuildNumber = if (stmt.isNull(idxCriticalBuildNumber)) null else stmt.getLong(idxCriticalBuildNumber).toInt(),
                            preferredOSVersion = if (stmt.isNull(idxPreferredOSVersion)) null else stmt.getLong(idxPreferredOSVersion).toInt(),
                            backgroundAudioChunks = stmt.getLong(idxBackgroundAudioChunks).toInt(),
                            shareWelcomeImageUrl = if (stmt.isNull(idxShareWelcomeImageUrl)) null else stmt.getText(idxShareWelcomeImageUrl),
                            zenleLorId = if (stmt.isNull(idxZenleLorId)) null else stmt.getText(idxZenleLorId),
                            ixriDorMeditationId = if (stmt.isNull(idxIxriDorMeditationId)) null else stmt.getText(idxIxriDorMeditationId),
                        )
                    )
                }
                list
            }
        }
}
