/*
 * Converts a response holding a userPlaylists array into UserPlaylistsData and back. Each element
 * goes through FragmentWrapperAdapter, wrapped in an ObjectAdapter inside a ListAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserPlaylist
import app.graphql.UserPlaylistsData

internal object UserPlaylistsAdapter : Adapter<UserPlaylistsData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "userPlaylists"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPlaylistsData
    ) {
        writer.name("userPlaylists")
        ListAdapter(ObjectAdapter(FragmentWrapperAdapter, true)).toJson(writer,
                customScalarAdapters, value.userPlaylists)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPlaylistsData {
        var playlists: List<UserPlaylist>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // buffered is true because FragmentWrapperAdapter rewinds to read each playlist
                // twice. The buffered ObjectAdapter holds each element in memory, so the rewind
                // has a start to return to.
                0 -> playlists = ListAdapter(ObjectAdapter(FragmentWrapperAdapter, true)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // An empty array is accepted; only a missing userPlaylists key makes the !! throw.
        return UserPlaylistsData(userPlaylists = playlists!!)
    }
}
