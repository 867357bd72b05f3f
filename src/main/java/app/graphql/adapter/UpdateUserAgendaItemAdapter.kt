/*
 * Handles the top-level "updateUserAgendaItem" field as a required list of
 * UpdateUserAgendaItemResult and wraps it in UpdateUserAgendaItemData. Each element is delegated
 * to IdTypeAdapter3 through an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserAgendaItemData
import app.graphql.UpdateUserAgendaItemResult

object UpdateUserAgendaItemAdapter : Adapter<UpdateUserAgendaItemData> {
    val RESPONSE_NAMES = listOf("updateUserAgendaItem")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserAgendaItemData {
        // The local name is items, but it fills updateUserAgendaItem.
        var items: List<UpdateUserAgendaItemResult>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are not buffered (false), so each one is read straight from the stream.
                0 -> items = ListAdapter(ObjectAdapter(IdTypeAdapter3, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing field throws NullPointerException, while an empty array yields an empty list.
        return UpdateUserAgendaItemData(
            updateUserAgendaItem = items!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserAgendaItemData,
    ) {
        // Writes with the same adapter chain used for reading, so the output round-trips through
        // fromJson.
        writer.name("updateUserAgendaItem")
        ListAdapter(ObjectAdapter(IdTypeAdapter3, false)).toJson(writer, customScalarAdapters, value.updateUserAgendaItem)
    }
}
