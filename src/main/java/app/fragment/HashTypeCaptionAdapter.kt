/*
 * Converts a CollectionItem to and from a JSON object with the keys hash, type and caption. toJson
 * writes the three fields in that fixed order, with type as its raw string. fromJson reads the
 * fields in any order into nullable locals until selectName returns an index outside the keys,
 * then builds the item.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.CollectionItemType

object HashTypeCaptionAdapter : Adapter<CollectionItem> {
    /**
     * selectName returns a position in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    val keys = listOf("hash", "type", "caption")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CollectionItem
    ) {
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItem {
        var hash: String? = null
        var type: CollectionItemType? = null
        var caption: String? = null
        chooseType@ while (true) {
            val __type = reader.selectName(keys)
            when (__type) {
                0 -> {
                    hash = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                1 -> {
                    val rawValue = reader.nextString()!!
                    // A raw string that matches no enum entry becomes UNKNOWN__ instead of
                    // throwing.
                    type = CollectionItemType.values().find { it.rawValue == rawValue } ?: CollectionItemType.UNKNOWN__
                    continue@chooseType
                }
                2 -> {
                    caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                else -> break@chooseType
            }
        }
        // hash and type must have been read, or the matching !! throws; caption may stay null.
        return CollectionItem(hash!!, type!!, caption)
    }
}
