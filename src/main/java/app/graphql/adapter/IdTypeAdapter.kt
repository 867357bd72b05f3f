/*
 * Converts a statistics item with a required id and a content type to and from UserStatisticsItem,
 * acting as the element adapter of UserStatisticsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ContentType

import app.graphql.UserStatisticsItem

object IdTypeAdapter : Adapter<UserStatisticsItem> {
    val RESPONSE_NAMES = listOf("id", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStatisticsItem {
        var id: String? = null
        var type: ContentType? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The type is read as a raw string and converted with ContentType.safeValueOf
                // rather than through an Adapter.
                1 -> type = ContentType.safeValueOf(reader.nextString()!!)
                else -> break@loop
            }
        }

        // Both fields are required: a missing id or type makes the !! throw.
        return UserStatisticsItem(
            id = id!!,
            type = type!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatisticsItem) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        // Writes rawValue as a plain string, so safeValueOf and rawValue must agree for a written
        // item to read back as the same type.
        writer.value(value.type.rawValue)
    }
}
