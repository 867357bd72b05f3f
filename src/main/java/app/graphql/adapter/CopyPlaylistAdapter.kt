package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.CopyPlaylist
import app.graphql.CopyPlaylistData

/**
 * Holds the single copyPlaylist object, decoded by CopiedPlaylistAdapter.
 */
object CopyPlaylistAdapter : a<CopyPlaylistData> {
    val RESPONSE_NAMES = listOf("copyPlaylist")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): CopyPlaylistData {
        var copyPlaylist: CopyPlaylist? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // true is passed to c_2.c here, as for the other fragment-backed adapters, since
                // CopiedPlaylistAdapter rewinds and re-reads the object.
                0 -> copyPlaylist = c_2.c(CopiedPlaylistAdapter, true).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if copyPlaylist was absent.
        return CopyPlaylistData(
            copyPlaylist = copyPlaylist!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: CopyPlaylistData,
    ) {
        writer.S0("copyPlaylist")
        c_2.c(CopiedPlaylistAdapter, true).b(writer, customScalarAdapters, value.copyPlaylist)
    }
}
