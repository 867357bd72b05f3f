/*
 * Maps a JSON object with a single required hash string to AddProgressArgs and back.
 * AddProgressAdapter uses it for its nested addProgress object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddProgressArgs

internal object HashAdapter2 : Adapter<AddProgressArgs> {
    val RESPONSE_NAMES: List<String> = listOf(
        "hash"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProgressArgs
    ) {
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProgressArgs {
        var hash: String? = null
        // The loop ends through the else branch once selectName reports no further match in
        // RESPONSE_NAMES.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hash key leaves the variable null, so the !! throws; for example, an empty
        // object {} fails here.
        return AddProgressArgs(hash = hash!!)
    }
}
