/*
 * Converts a pinned item into UserPinnedItem, which holds a typename plus a fragment parsed by
 * app.fragment.ItemAdapter. That adapter is a different object from the ItemAdapter in this
 * package. fromJson makes two passes over the same JSON object: the first for __typename, and the
 * second, after the rewind, for the fragment. toJson writes __typename and then the fragment's
 * fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserPinnedItem

internal object NodeAdapter : Adapter<UserPinnedItem> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPinnedItem
    ) {
        writer.name("__typename")
        // The Kotlin property is named typename, while the JSON key stays __typename.
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        app.fragment.ItemAdapter.toJson(writer, customScalarAdapters, value.pinnedItemFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPinnedItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val pinnedItemFragment = app.fragment.ItemAdapter.fromJson(reader, customScalarAdapters)
        return UserPinnedItem(
            typename = typename!!,
            pinnedItemFragment = pinnedItemFragment
        )
    }
}
