package app.graphql.adapter

import app.fragment.PlaylistFragmentAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.CopyPlaylist

/**
 * Reads __typename, then the playlist fragment from the same object.
 */
object CopiedPlaylistAdapter : a<CopyPlaylist> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): CopyPlaylist {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinds so PlaylistFragmentAdapter can read every key of the object.
        reader.w()
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Throws if __typename was not present.
        return CopyPlaylist(__typename!!, playlistFragment)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: CopyPlaylist,
    ) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment writes its own keys after __typename into the same object.
        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
