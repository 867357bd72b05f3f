/*
 * Converts an agenda item that has an id and an enum type to and from UserAgendaItem. The type
 * string is mapped onto AgendaItemType by its rawValue.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.AgendaItemType
import app.graphql.UserAgendaItem

object IdTypeAdapter2 : Adapter<UserAgendaItem> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAgendaItem {
        var id: String? = null
        var type: AgendaItemType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The string is compared against the rawValue of every AgendaItemType. A value
                // with no match becomes UNKNOWN__ instead of failing, and the unmatched string
                // itself is dropped.
                1 -> type = reader.nextString()!!.let { value ->
                    AgendaItemType.values().firstOrNull { it.rawValue == value }
                } ?: AgendaItemType.UNKNOWN__
                else -> break
            }
        }
        return UserAgendaItem(id = id!!, type = type!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAgendaItem) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        // The enum's rawValue is written, so a type that was read as UNKNOWN__ is written back as
        // that constant's rawValue, not as the string first received.
        writer.value(value.type.rawValue)
    }
}
