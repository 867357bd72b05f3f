/*
 * Handles the top-level "copyPlaylist" field and yields CopyPlaylistData. In both directions it
 * delegates the nested object to CopiedPlaylistAdapter through a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CopyPlaylist
import app.graphql.CopyPlaylistData

object CopyPlaylistAdapter : Adapter<CopyPlaylistData> {
    val RESPONSE_NAMES = listOf("copyPlaylist")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CopyPlaylistData {
        var copyPlaylist: CopyPlaylist? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering (true) is needed because CopiedPlaylistAdapter calls rewind on the
                // nested reader.
                0 -> copyPlaylist = ObjectAdapter(CopiedPlaylistAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The field is required, so a missing "copyPlaylist" throws NullPointerException.
        return CopyPlaylistData(
            copyPlaylist = copyPlaylist!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CopyPlaylistData,
    ) {
        writer.name("copyPlaylist")
        // Using the same buffered wrapper on write keeps both directions symmetric.
        ObjectAdapter(CopiedPlaylistAdapter, true).toJson(writer, customScalarAdapters, value.copyPlaylist)
    }
}
