package app.graphql.adapter

import app.graphql.CreatePlaylist
import app.graphql.CreatePlaylistData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * The createPlaylist object is required; its inner adapter is wrapped with true, unlike the list
 * adapters that pass false.
 */
object CreatePlaylistAdapter : a<CreatePlaylistData> {
    val RESPONSE_NAMES = listOf("createPlaylist")
    override fun e(reader: d_2, customScalarAdapters: i_2): CreatePlaylistData {
        var createPlaylist: CreatePlaylist? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> createPlaylist = c_2.c(TypenameAndPlaylistAdapter, true).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the response has no createPlaylist key.
        return CreatePlaylistData(createPlaylist = createPlaylist!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: CreatePlaylistData) {
        writer.S0("createPlaylist")
        c_2.c(TypenameAndPlaylistAdapter, true).b(writer, customScalarAdapters, value.createPlaylist)
    }
}
