package app.graphql

import app.graphql.adapter.PlaylistAdapter
import hh.c_2
import hh.i_2
import hh.x_2
import lh.e_2

/**
 * Fetches one playlist by id through playlistFragment.
 */
data class PlaylistQuery(
    val id: String
) : x_2 {

    override fun a() = c_2.c(PlaylistAdapter, false)

    override fun b(): String = "18ba573127cc306d987e69f9a82ef8757d9f67f2a893ac52389a69d68b19c3b9"

    override fun c(): String = "query playlist(\$id: ID!) { playlist(id: \$id) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    override fun name(): String = "playlist"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("id")
        // The id is declared ID! but is written with the plain string adapter.
        c_2.a.b(writer, customScalarAdapters, id)
    }
}
