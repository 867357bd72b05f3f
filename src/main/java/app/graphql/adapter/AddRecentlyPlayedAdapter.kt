/*
 * Reads the addRecentlyPlayed response object into AddRecentlyPlayedData and writes it back, with
 * IdAdapter2 handling the nested object in both directions. The field is non-null: fromJson
 * requires it and toJson always writes it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddRecentlyPlayedArgs
import app.graphql.AddRecentlyPlayedData

public object AddRecentlyPlayedAdapter : Adapter<AddRecentlyPlayedData> {
    private val RESPONSE_NAMES: List<String> = listOf("addRecentlyPlayed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddRecentlyPlayedData {
        var _addRecentlyPlayed: AddRecentlyPlayedArgs? = null
        // Loops until selectName returns something other than 0. If "addRecentlyPlayed" appears
        // twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _addRecentlyPlayed = ObjectAdapter(IdAdapter2, false).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when the field never appeared, so a response without
        // it fails here.
        return AddRecentlyPlayedData(
            addRecentlyPlayed = _addRecentlyPlayed!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddRecentlyPlayedData
    ) {
        writer.name("addRecentlyPlayed")
        ObjectAdapter(IdAdapter2, false).toJson(writer, customScalarAdapters, value.addRecentlyPlayed)
    }
}
