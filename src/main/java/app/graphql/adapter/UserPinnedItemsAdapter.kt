package app.graphql.adapter

import app.graphql.Node
import app.graphql.UserPinnedItemsData
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object UserPinnedItemsAdapter : Adapter<UserPinnedItemsData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPinnedItemsData {
        var userPinnedItems: List<Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each pinned item is read by NodeAdapter as a wrapped object. The list must be
                // present, but its entries may be null.
                0 -> userPinnedItems = Adapters.list(Adapters.obj(NodeAdapter, true)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if userPinnedItems is missing.
        return UserPinnedItemsData(userPinnedItems!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPinnedItemsData) {
        writer.name("userPinnedItems")
        // This has to use the same chain as read so that written data reads back.
        Adapters.list(Adapters.obj(NodeAdapter, true)).write(writer, customScalarAdapters, value.userPinnedItems)
    }

    val RESPONSE_NAMES = listOf("userPinnedItems")
}
