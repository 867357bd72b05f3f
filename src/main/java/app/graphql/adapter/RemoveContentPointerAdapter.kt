/*
 * Handles the top-level "removeContentPointer" field as a list of RemoveContentPointer and wraps
 * the result in RemoveContentPointerData. Each element is read and written by HashInputAdapter
 * through an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoveContentPointer
import app.graphql.RemoveContentPointerData

object RemoveContentPointerAdapter : Adapter<RemoveContentPointerData> {
    val RESPONSE_NAMES = listOf("removeContentPointer")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveContentPointerData {
        var removeContentPointer: List<RemoveContentPointer>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // HashInputAdapter never rewinds, so false (no buffering) is enough.
                0 -> removeContentPointer = ListAdapter(ObjectAdapter(HashInputAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The field is required. An absent field throws NullPointerException, and an empty array
        // gives an empty list.
        return RemoveContentPointerData(
            removeContentPointer = removeContentPointer!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveContentPointerData,
    ) {
        writer.name("removeContentPointer")
        // Uses the same adapter chain as fromJson, so the written output parses back.
        ListAdapter(ObjectAdapter(HashInputAdapter, false)).toJson(writer, customScalarAdapters, value.removeContentPointer)
    }
}
