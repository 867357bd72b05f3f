/*
 * Converts the created playlist object, a __typename plus playlist fragment fields, to and from
 * CreatePlaylist. The typename is read first, then the reader is rewound so that
 * PlaylistFragmentAdapter parses the same object again. CreatePlaylistAdapter wraps this adapter
 * in a buffered ObjectAdapter, which makes that rewind possible.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.PlaylistFragmentAdapter
import app.graphql.CreatePlaylist

object TypenameAndPlaylistAdapter : Adapter<CreatePlaylist> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylist {
        var typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
        // If __typename is absent, the !! throws here, after the fragment read has already run.
        return CreatePlaylist(
            __typename = typename!!,
            playlistFragment = playlistFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylist) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written without a key of their own, so they merge into the
        // object that holds __typename.
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
