package app.graphql.adapter

import app.graphql.UpdatePlaylist
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps an UpdatePlaylist to and from one object: "__typename" here, all other fields via
 * PlaylistFragmentAdapter.
 */
internal object ItemAdapter : Adapter<UpdatePlaylist> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePlaylist
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same object after "__typename", not under a nested name.
        app.fragment.PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePlaylist {
        var typename: String? = null
        while (true) {
            // Stops at the first field not named "__typename", leaving the rest for the fragment.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val playlistFragment = app.fragment.PlaylistFragmentAdapter.fromJson(reader,
                customScalarAdapters)
        // Throws if "__typename" was absent.
        return UpdatePlaylist(
            typename = typename!!,
            playlistFragment = playlistFragment
        )
    }
}
