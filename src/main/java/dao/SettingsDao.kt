package dao

import app.entity.RemoteSettingEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the remote_settings table, which holds at most one row: the settings last
 * received from the server.
 */
interface SettingsDao {
    /**
     * Replaces the stored settings with [remoteSetting]: the table is cleared first, then the row
     * is inserted.
     */
    suspend fun saveRemoteSetting(remoteSetting: RemoteSettingEntity)

    /**
     * The stored settings row (an empty list when none is stored), emitted again on each change.
     */
    fun getRemoteSettings(): Flow<List<RemoteSettingEntity>>
}
