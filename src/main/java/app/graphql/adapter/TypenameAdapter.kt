/*
 * Reads and writes UserRecommendedPinnedItem, whose fragment fields sit in the same JSON object as
 * __typename. Writing emits __typename first, then the fragment's hash, id and type inline.
 * Reading collects __typename and then, on the first unmatched name, rewinds and hands the whole
 * object to RecommendedPinnedItemAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.RecommendedPinnedItemAdapter
import app.graphql.UserRecommendedPinnedItem

object TypenameAdapter : Adapter<UserRecommendedPinnedItem> {
    val fieldNames = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRecommendedPinnedItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written inline, next to __typename
        val fragment = value.recommendedPinnedItemFragment
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, fragment.hash)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, fragment.id)
        writer.name("type")
        writer.value(fragment.type.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendedPinnedItem {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The reader moves back to the start of the current object, so the fragment
                    // adapter sees hash, id and type again. Without this step the fragment would
                    // be read from the object's end.
                    reader.rewind()
                    val recommendedPinnedItemFragment = RecommendedPinnedItemAdapter.fromJson(reader, customScalarAdapters)
                    // The !! throws if the object held no __typename.
                    return UserRecommendedPinnedItem(
                        __typename = _typename!!,
                        recommendedPinnedItemFragment = recommendedPinnedItemFragment
                    )
                }
            }
        }
    }
}
