package app.graphql.adapter

import app.graphql.Playlist
import app.graphql.PlaylistData
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object PlaylistAdapter : hh.a<PlaylistData> {
    val RESPONSE_NAMES: List<String> = listOf("playlist")
    override fun e(reader: d_2, customScalarAdapters: i_2): PlaylistData {
        var playlist: Playlist? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // The playlist object is required; the true flag matches the write side.
                0 -> playlist = c_2.c(WrappedTypenameAdapter, true).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing playlist fails with a null-pointer error.
        return PlaylistData(playlist = playlist!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: PlaylistData) {
        writer.S0("playlist")
        c_2.c(WrappedTypenameAdapter, true).b(writer, customScalarAdapters, value.playlist)
    }
}
