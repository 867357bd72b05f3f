/*
 * Inserts a ConversationEntity list through one of the owner's two insertion adapters, chosen by
 * actionKind. Its mapping is the reverse of ListWriteAction2, where kind 0 uses the _1 adapter.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class TagListWriteAction(
    @JvmField val owner: CaldeLixPostContentDaoImpl,
    @JvmField val arg: List<ConversationEntity>,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        when (actionKind) {
            0 -> owner.__insertionAdapterOfConversationEntity.insert(_connection, arg)
            else -> owner.__insertionAdapterOfConversationEntity_1.insert(_connection, arg)
        }
    }
}
