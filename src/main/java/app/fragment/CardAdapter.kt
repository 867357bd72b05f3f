/*
 * Converts a Playlist to and from a JSON object that carries __typename alongside the playlist
 * fragment's fields. __typename is picked out first, the reader is rewound, and
 * PlaylistFragmentAdapter then reads the full object again.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object CardAdapter : Adapter<Playlist> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Playlist {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.rewind()

        val playlist = PlaylistFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename leaves typename null, so construction throws a NullPointerException
        // here rather than returning a partial Playlist.
        return Playlist(
            __typename = typename!!,
            playlistFragment = playlist
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Playlist) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields land in the same object as __typename, not in a nested one.
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
