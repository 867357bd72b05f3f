/*
 * Reads and writes one UpdateUserStatisticsItem, an object with a string "id" and an enum "type".
 * UpdateUserStatisticsItemAdapter runs it once for each list element inside ObjectAdapter. The
 * type travels as its raw string: fromJson maps that string to ContentType through safeValueOf,
 * and toJson writes rawValue back, so the two must stay in step.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ContentType

import app.graphql.UpdateUserStatisticsItem

public object IdAndTypeAdapter : Adapter<UpdateUserStatisticsItem> {
    /**
     * Index 0 is "id" and index 1 is "type", matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateUserStatisticsItem {
        var _id: String? = null
        var _type: ContentType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Reads the raw enum string and maps it to its ContentType
                    val rawValue = reader.nextString()!!
                    _type = ContentType.safeValueOf(rawValue)
                }
                else -> break
            }
        }
        // Both fields are required. An element missing either one throws here, and a repeated name
        // keeps the last value read.
        return UpdateUserStatisticsItem(
            id = _id!!,
            type = _type!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateUserStatisticsItem
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        writer.value(value.type.rawValue)
    }
}
