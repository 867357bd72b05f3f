/*
 * Reads the userAgendaItems response array into UserAgendaItemsData and writes it back.
 * ListAdapter handles the JSON array, and ObjectAdapter handles the braces of each element, whose
 * fields IdTypeAdapter2 decodes and encodes. The same chain serves both methods, so written output
 * has the shape fromJson reads.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserAgendaItemsData
import app.graphql.UserAgendaItem

public object UserAgendaItemsAdapter : Adapter<UserAgendaItemsData> {
    private val RESPONSE_NAMES: List<String> = listOf("userAgendaItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserAgendaItemsData {
        var _userAgendaItems: List<UserAgendaItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array yields an empty list, which the !! below accepts.
                0 -> _userAgendaItems = ListAdapter(ObjectAdapter(IdTypeAdapter2,
                    false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when "userAgendaItems" never appeared.
        return UserAgendaItemsData(
            userAgendaItems = _userAgendaItems!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserAgendaItemsData
    ) {
        writer.name("userAgendaItems")
        ListAdapter(ObjectAdapter(IdTypeAdapter2, false)).toJson(writer, customScalarAdapters,
                value.userAgendaItems)
    }
}
