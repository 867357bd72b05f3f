/*
 * Reads and writes the single string field "id" of a RemoveBookmark object, pairing a selectName
 * loop in fromJson with a matching name and value write in toJson.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoveBookmark

object ContentIdAdapter : Adapter<RemoveBookmark> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveBookmark {
        var id: String? = null
        // The loop exits on the first selectName result that is not 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without "id" fails here with NullPointerException rather than producing an
        // empty id.
        return RemoveBookmark(
            id = id!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveBookmark,
    ) {
        // Writes into an object the caller has already opened.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
