/*
 * Maps the required userPinnedItems list to UserPinnedItemsData and back, with each entry passed
 * to NodeAdapter inside a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserPinnedItem
import app.graphql.UserPinnedItemsData

object UserPinnedItemsAdapter : Adapter<UserPinnedItemsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPinnedItemsData {
        var userPinnedItems: List<UserPinnedItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each array entry is buffered on its own before NodeAdapter reads it. Entries
                // keep their array order, and an empty array gives an empty list.
                0 -> userPinnedItems = ListAdapter(ObjectAdapter(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key leaves the list null, so !! throws.
        return UserPinnedItemsData(userPinnedItems!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPinnedItemsData) {
        writer.name("userPinnedItems")
        ListAdapter(ObjectAdapter(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.userPinnedItems)
    }

    val RESPONSE_NAMES = listOf("userPinnedItems")
}
