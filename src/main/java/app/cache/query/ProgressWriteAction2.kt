/*
 * Upserts one UserProgressEntity on the given connection through the owner's upsert adapter.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.UserProgressEntity

class ProgressWriteAction2(
    @JvmField val owner: UserProgressDaoImpl,
    @JvmField val arg: UserProgressEntity,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (actionKind) {
            // Both branches call the same adapter, so actionKind has no effect on the write.
            0 -> owner.__upsertAdapterOfUserProgressEntity.upsert(_connection, arg)
            else -> owner.__upsertAdapterOfUserProgressEntity.upsert(_connection, arg)
        }
    }
}
