package app.graphql

import app.core.z_2
import app.api.adapter.SchemaTypes
import app.api.input.CreatePlaylistInput
import app.graphql.adapter.CreatePlaylistAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * The query text embeds the playlistFragment definition, so fragment changes require updating it.
 */
data class CreatePlaylistMutation(val `data`: CreatePlaylistInput) : r_2 {
    /**
     * Identifier tied to the full text, fragment included; change both together.
     */
    override fun b(): String = "e0fff1d2dbe11388b70948f23d1d5c1182eea95d3768fa9bd4cacfd6d101cbe3"
    override fun name(): String = "createPlaylist"

    override fun c(): String =
        "mutation createPlaylist(\$data: CreatePlaylistInput!) { createPlaylist(data: \$data) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    override fun a(): z_2 = c_2.c(CreatePlaylistAdapter, false)

    // Writes the operation variables.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // Must match $data; the input is non-null, so the adapter is non-null.
        writer.S0("data")
        c_2.c(SchemaTypes.createPlaylistInputAdapter, false).b(writer, customScalarAdapters, data)
    }
}
