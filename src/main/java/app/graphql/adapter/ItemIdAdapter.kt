/*
 * Converts an object with one required id string to and from ResetStandardContent, serving as the
 * element adapter for the resetStandardContent list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ResetStandardContent

object ItemIdAdapter : Adapter<ResetStandardContent> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetStandardContent {
        var id: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the id field is absent, which fails the read of the whole list holding this
        // element.
        return ResetStandardContent(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetStandardContent) {
        writer.name("id")
        // Writes only the id, which is the one field fromJson reads.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
