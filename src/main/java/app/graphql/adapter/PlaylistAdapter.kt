/*
 * Maps the data object that holds one required playlist field to PlaylistData. The playlist object
 * is delegated to WrappedTypenameAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Playlist
import app.graphql.PlaylistData

object PlaylistAdapter : Adapter<PlaylistData> {
    val RESPONSE_NAMES: List<String> = listOf("playlist")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistData {
        var playlist: Playlist? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing true makes ObjectAdapter buffer the playlist object before
                // WrappedTypenameAdapter reads it.
                0 -> playlist = ObjectAdapter(WrappedTypenameAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a playlist field throws at the !!.
        return PlaylistData(playlist = playlist!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaylistData) {
        writer.name("playlist")
        ObjectAdapter(WrappedTypenameAdapter, true).toJson(writer, customScalarAdapters, value.playlist)
    }
}
