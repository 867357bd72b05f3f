/*
 * Keeps the RoomDatabase and the ConverterCache helper that RemoteSettingAction inserts with. It
 * saves a setting through two suspending DBUtil calls run one after the other.
 */
package app.cache.query

import app.entity.RemoteSettingEntity
import room.RoomDatabase

class RemoteSettingRepository(internal val __db: RoomDatabase)  {
    internal val helper: ConverterCache =
        ConverterCache(9)

    // Clears the stored setting first, then inserts the new one
    internal suspend fun saveRemoteSetting(remoteSetting: RemoteSettingEntity) {
        androidx.glance.appwidget.protobuf.DBUtil.performSuspending(
            __db,
            false,
            true,
            DatabaseStatementAction(24)
        )
        // Mode 0 makes RemoteSettingAction insert directly through helper.
        androidx.glance.appwidget.protobuf.DBUtil.performSuspending(
            __db,
            false,
            true,
            RemoteSettingAction(this, remoteSetting, 0)
        )
    }
}
