/*
 * Converts one playlist entry into UserPlaylist, which holds its __typename plus a playlist
 * fragment parsed by PlaylistFragmentAdapter. Reading takes two passes over the same JSON object:
 * the first pass picks out __typename, and the second reads the fragment from the object's start.
 * UserPlaylistsAdapter wraps this adapter in a buffered ObjectAdapter, which gives the reader a
 * start to go back to.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.PlaylistFragmentAdapter
import app.graphql.UserPlaylist

internal object FragmentWrapperAdapter : Adapter<UserPlaylist> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPlaylist
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name or object is opened before this call, so whatever the fragment adapter writes
        // goes into the same JSON object as __typename.
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPlaylist {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader,
                customScalarAdapters)
        return UserPlaylist(
            __typename = typename!!,
            playlistFragment = playlistFragment
        )
    }
}
