/*
 * Parses and writes the outer renamePlaylist response field and hands the playlist object itself
 * to ItemAdapter in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RenamePlaylistData
import app.graphql.UpdatePlaylist

/** Reads renamePlaylist's result as updatePlaylist's: a typename and the playlist fragment. */
object RenamePlaylistAdapter : Adapter<RenamePlaylistData> {
    val RESPONSE_NAMES = listOf("renamePlaylist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenamePlaylistData {
        var renamePlaylist: UpdatePlaylist? = null
        while (true) {
            // The loop reads until selectName no longer returns index 0. If the response lacks the
            // field, renamePlaylist stays null and the !! below throws.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing true to ObjectAdapter buffers the object before ItemAdapter reads it.
                0 -> renamePlaylist = ObjectAdapter(ItemAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RenamePlaylistData(renamePlaylist!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenamePlaylistData) {
        writer.name("renamePlaylist")
        ObjectAdapter(ItemAdapter, true).toJson(writer, customScalarAdapters, value.renamePlaylist)
    }
}
