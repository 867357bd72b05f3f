package app.graphql.adapter

import app.graphql.UserPlaylist
import app.graphql.UserPlaylistsData
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps UserPlaylistsData to and from an object holding the "userPlaylists" array.
 */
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
        // Each element passes through FragmentWrapperAdapter with the flag true, matching the one
        // used when reading.
        Adapters.list(Adapters.obj(FragmentWrapperAdapter, true)).toJson(writer,
                customScalarAdapters, value.playlists)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPlaylistsData {
        var playlists: List<UserPlaylist>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> playlists = Adapters.list(Adapters.obj(FragmentWrapperAdapter, true)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A missing "userPlaylists" key throws here; an empty array is accepted.
        return UserPlaylistsData(playlists = playlists!!)
    }
}
