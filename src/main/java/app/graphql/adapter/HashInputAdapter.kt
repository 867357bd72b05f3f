/*
 * Maps a RemoveContentPointer to and from a JSON object whose one handled field is the string
 * "hash". RemoveContentPointerAdapter uses it for each element of its list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoveContentPointer

object HashInputAdapter : Adapter<RemoveContentPointer> {
    val RESPONSE_NAMES = listOf("hash")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveContentPointer {
        var hash: String? = null
        // The loop stops once selectName stops returning 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "hash" means NullPointerException here, not a default value.
        return RemoveContentPointer(
            hash = hash!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveContentPointer,
    ) {
        // Emits only the field. The braces of the enclosing object come from the caller.
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }
}
