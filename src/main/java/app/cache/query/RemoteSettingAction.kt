/*
 * Writes a RemoteSettingEntity. In mode 1 it chains two blocking DBUtil calls on the repository's
 * database; in any other mode it inserts directly with the repository's helper on the given
 * connection.
 */
package app.cache.query

import app.entity.RemoteSettingEntity
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class RemoteSettingAction(
    private val repository: RemoteSettingRepository,
    private val remoteSetting: RemoteSettingEntity,
    private val mode: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (mode) {
            // Clears the stored setting, then inserts the new one, each in its own blocking call
            1 -> {
                androidx.glance.appwidget.protobuf.DBUtil.performBlocking(
                    repository.__db,
                    false,
                    true,
                    DatabaseStatementAction(25)
                )
                androidx.glance.appwidget.protobuf.DBUtil.performBlocking(
                    repository.__db,
                    false,
                    true,
                    RemoteSettingAction(repository, remoteSetting, 2)
                )
            }
            else -> repository.helper.insert(connection, remoteSetting)
        }
    }
}
