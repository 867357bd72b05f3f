/*
 * Packs a playlist id and a new name into the renamePlaylist mutation. The answer uses the same
 * playlistFragment selection as updatePlaylist, and RenamePlaylistAdapter parses it into
 * RenamePlaylistData. Because this is a data class, equal id and name pairs make equal mutations.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.RenamePlaylistAdapter

/**
 * Renames a playlist by id, answering with the playlist through playlistFragment.
 */
data class RenamePlaylistMutation(val id: String, val name: String) : Mutation<RenamePlaylistData> {
    override fun id(): String = "5703d04ae524b6d77fae8970e88c89aa14aa2a76d505f9f8efc860cfd882c559"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "renamePlaylist"

    /**
     * The spread ...playlistFragment resolves only because the fragment definition follows in the
     * same string.
     */
    override fun document(): String =
        "mutation renamePlaylist(\$id: ID!, \$name: String!) { renamePlaylist(id: \$id, name: \$name) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    override fun adapter(): Adapter<RenamePlaylistData> = ObjectAdapter(RenamePlaylistAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // RenamePlaylistMutation("p1", "Evening") writes "id": "p1" and then "name": "Evening".
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, name)
    }
}
