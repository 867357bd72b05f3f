/*
 * Inserts a TagEntity list on the supplied connection through the owner's tag insertion adapter.
 * Both branches call the same adapter, so actionKind does not change the write.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class TagWriteAction(
    @JvmField val owner: FavoriteCourseDaoImpl,
    @JvmField val arg: List<TagEntity>,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (actionKind) {
            0 -> owner.__insertionAdapterOfTagEntity.insert(_connection, arg)
            else -> owner.__insertionAdapterOfTagEntity.insert(_connection, arg)
        }
    }
}
