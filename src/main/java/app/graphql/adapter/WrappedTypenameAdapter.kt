/*
 * Builds a Playlist from one object in two passes. It reads __typename, then rewinds so
 * PlaylistFragmentAdapter can parse the same object as the playlist fragment. toJson writes
 * __typename and lets the fragment adapter add its own fields to that object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.PlaylistFragmentAdapter
import app.graphql.Playlist

object WrappedTypenameAdapter : Adapter<Playlist> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Playlist {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        // The rewind needs a reader that can go back, such as one from an ObjectAdapter created
        // with buffering on.
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename leaves typename null, and !! throws.
        return Playlist(typename!!, playlistFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Playlist) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
