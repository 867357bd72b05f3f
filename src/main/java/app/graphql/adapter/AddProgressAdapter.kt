/*
 * Converts a response carrying an addProgress object into AddProgressData and back. In both
 * directions the nested object goes to HashAdapter2 through an ObjectAdapter, which opens and
 * closes the inner JSON object around the fields HashAdapter2 handles.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddProgressArgs
import app.graphql.AddProgressData

internal object AddProgressAdapter : Adapter<AddProgressData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "addProgress"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProgressData
    ) {
        writer.name("addProgress")
        // The ObjectAdapter is unbuffered (false) because HashAdapter2 reads straight through its
        // object and never rewinds.
        ObjectAdapter(app.graphql.adapter.HashAdapter2, false).toJson(writer,
                customScalarAdapters, value.addProgress)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProgressData {
        // This stays null unless the addProgress key appears, so a response without that key makes
        // the !! below throw rather than produce a partial object.
        var addProgress: AddProgressArgs? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addProgress = ObjectAdapter(app.graphql.adapter.HashAdapter2, false).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return AddProgressData(addProgress = addProgress!!)
    }
}
