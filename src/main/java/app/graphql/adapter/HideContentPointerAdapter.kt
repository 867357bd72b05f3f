/*
 * Handles the top-level "hideContentPointer" field as a list of HideContentPointerPayload and
 * wraps that list in HideContentPointerData. Each element is read and written by HashAdapter3
 * through an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HideContentPointerData
import app.graphql.HideContentPointerPayload

object HideContentPointerAdapter : Adapter<HideContentPointerData> {
    val RESPONSE_NAMES = listOf("hideContentPointer")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HideContentPointerData {
        var hideContentPointer: List<HideContentPointerPayload>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // false skips buffering. HashAdapter3 reads straight through without rewinding, so
                // buffering is not needed.
                0 -> hideContentPointer = ListAdapter(ObjectAdapter(HashAdapter3, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An empty array yields an empty list, but a missing field throws NullPointerException.
        return HideContentPointerData(
            hideContentPointer = hideContentPointer!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HideContentPointerData,
    ) {
        writer.name("hideContentPointer")
        // The write side repeats the read-side adapter chain, so fromJson can parse the output
        // back.
        ListAdapter(ObjectAdapter(HashAdapter3, false)).toJson(writer, customScalarAdapters, value.hideContentPointer)
    }
}
