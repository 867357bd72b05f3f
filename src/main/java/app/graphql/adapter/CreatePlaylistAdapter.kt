/*
 * Converts createPlaylist response data to and from JSON, passing the nested playlist object to
 * TypenameAndPlaylistAdapter and wrapping the result in CreatePlaylistData.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreatePlaylist
import app.graphql.CreatePlaylistData

object CreatePlaylistAdapter : Adapter<CreatePlaylistData> {
    val RESPONSE_NAMES = listOf("createPlaylist")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistData {
        var createPlaylist: CreatePlaylist? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the nested object so that TypenameAndPlaylistAdapter can
                // rewind it and read it a second time for the fragment.
                0 -> createPlaylist = ObjectAdapter(TypenameAndPlaylistAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing createPlaylist field makes the !! throw, so the field is treated as required.
        return CreatePlaylistData(createPlaylist = createPlaylist!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistData) {
        writer.name("createPlaylist")
        ObjectAdapter(TypenameAndPlaylistAdapter, true).toJson(writer, customScalarAdapters, value.createPlaylist)
    }
}
