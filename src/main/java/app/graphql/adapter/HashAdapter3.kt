/*
 * Reads and writes a HideContentPointerPayload made of one required string, "hash", using a
 * selectName loop and a single name and value write.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HideContentPointerPayload

object HashAdapter3 : Adapter<HideContentPointerPayload> {
    val RESPONSE_NAMES = listOf("hash")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HideContentPointerPayload {
        var hash: String? = null
        // Ends on the first selectName result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A payload with no "hash" fails here with NullPointerException.
        return HideContentPointerPayload(
            hash = hash!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HideContentPointerPayload,
    ) {
        // Writes into an object the caller has already opened, such as the ObjectAdapter in
        // HideContentPointerAdapter.
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }
}
