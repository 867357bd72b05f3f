package app.graphql.adapter

import app.fragment.PlaylistFragmentAdapter
import app.graphql.CreatePlaylist
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads the __typename first, then rewinds the reader and parses the same object again as a
 * playlist fragment.
 */
object TypenameAndPlaylistAdapter : a<CreatePlaylist> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun e(reader: d_2, customScalarAdapters: i_2): CreatePlaylist {
        var typename: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val playlistFragment = PlaylistFragmentAdapter.fromJson(reader.apply { w() }, customScalarAdapters)
        // Throws if __typename was absent; the fragment result is passed through as the fragment
        // adapter returned it.
        return CreatePlaylist(
            typename = typename!!,
            playlistFragment = playlistFragment,
        )
    }

    /**
     * Writes __typename and then the fragment fields into the same object, mirroring how the read
     * side shares one object.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: CreatePlaylist) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
