/*
 * Handles the top-level "userRecommendedPinnedItems" field and yields
 * UserRecommendedPinnedItemsData. The field is a list whose elements go through TypenameAdapter
 * inside a buffered ObjectAdapter. Reading and writing use the same adapter chain, so output
 * written by toJson parses back through fromJson.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserRecommendedPinnedItem
import app.graphql.UserRecommendedPinnedItemsData

object RecommendedPinnedItemsAdapter : Adapter<UserRecommendedPinnedItemsData> {
    val RESPONSE_NAMES = listOf("userRecommendedPinnedItems")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserRecommendedPinnedItemsData {
        // The local name differs from the field it fills: its value ends up in
        // userRecommendedPinnedItems.
        var linkedItems: List<UserRecommendedPinnedItem>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is buffered (true), so TypenameAdapter gets a reader it can rewind
                // within that element.
                0 -> linkedItems = ListAdapter(ObjectAdapter(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing field throws NullPointerException, while an empty array yields an empty list.
        return UserRecommendedPinnedItemsData(
            userRecommendedPinnedItems = linkedItems!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRecommendedPinnedItemsData,
    ) {
        writer.name("userRecommendedPinnedItems")
        // Written under the same name that fromJson reads.
        ListAdapter(ObjectAdapter(TypenameAdapter, true)).toJson(writer, customScalarAdapters, value.userRecommendedPinnedItems)
    }
}
