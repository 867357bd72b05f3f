/*
 * Maps the updatePlaylist mutation result to UpdatePlaylistData and back, handing the nested
 * object to ItemAdapter through an ObjectAdapter with buffering on.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdatePlaylist
import app.graphql.UpdatePlaylistData

object UpdatePlaylistMutationAdapter : Adapter<UpdatePlaylistData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistData {
        var updatePlaylist: UpdatePlaylist? = null
        while (true) {
            // Only index 0, the one name in RESPONSE_NAMES, is handled; any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updatePlaylist = ObjectAdapter(ItemAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // updatePlaylist is required: without the key the variable stays null and !! throws.
        return UpdatePlaylistData(updatePlaylist!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePlaylistData) {
        writer.name("updatePlaylist")
        ObjectAdapter(ItemAdapter, true).toJson(writer, customScalarAdapters, value.updatePlaylist)
    }

    val RESPONSE_NAMES = listOf("updatePlaylist")
}
