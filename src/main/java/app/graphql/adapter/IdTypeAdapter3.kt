/*
 * Converts an UpdateUserAgendaItemResult, made of a string id and an AgendaItemType, to and from
 * JSON. The enum is written as its rawValue and read back through safeValueOf, so both directions
 * use the same string form.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.AgendaItemType
import app.graphql.UpdateUserAgendaItemResult

object IdTypeAdapter3 : Adapter<UpdateUserAgendaItemResult> {
    val fieldNames = listOf(
        "id",
        "type"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserAgendaItemResult
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        // Writes the raw string directly with no enum adapter, which matches the nextString read
        // in fromJson.
        writer.value(value.type.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAgendaItemResult {
        var _id: String? = null
        var _type: AgendaItemType? = null

        // Fields are gathered in whatever order they arrive, and the loop breaks once selectName
        // matches neither name.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // Unmatched raw values map to UNKNOWN__
                    _type = AgendaItemType.safeValueOf(reader.nextString()!!)
                }

                else -> break
            }
        }

        // Both fields are required. For example, {"id":"a"} on its own passes the loop but throws
        // at type!!.
        return UpdateUserAgendaItemResult(
            id = _id!!,
            type = _type!!
        )
    }
}
