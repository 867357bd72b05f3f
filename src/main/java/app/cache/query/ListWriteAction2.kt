/*
 * Inserts a ConversationEntity list on the connection it is given, using one of the owner's two
 * insertion adapters.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class ListWriteAction2(
    @JvmField val owner: CaldeLixPostContentDaoImpl,
    @JvmField val arg: ArrayList<ConversationEntity>,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (actionKind) {
            // Kind 0 uses the _1 adapter, and every other value falls through to the other
            // adapter.
            0 -> owner.__insertionAdapterOfConversationEntity_1.insert(_connection, arg)
            else -> owner.__insertionAdapterOfConversationEntity.insert(_connection, arg)
        }
    }
}
