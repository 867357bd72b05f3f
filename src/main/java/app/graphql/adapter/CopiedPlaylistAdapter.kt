/*
 * Reads a CopyPlaylist by first picking "__typename" out of the object, then rewinding and letting
 * PlaylistFragmentAdapter parse the same object into playlistFragment. CopyPlaylistAdapter wraps
 * it in ObjectAdapter(..., true), which buffers the object so the rewind has a start to return to.
 * toJson writes the typename and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.PlaylistFragmentAdapter
import app.graphql.CopyPlaylist

object CopiedPlaylistAdapter : Adapter<CopyPlaylist> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CopyPlaylist {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Goes back to the object's first field so the fragment sees all of it.
        reader.rewind()
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" surfaces as NullPointerException.
        return CopyPlaylist(__typename!!, playlistFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CopyPlaylist,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Adds the fragment's fields directly, without a name of their own.
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
