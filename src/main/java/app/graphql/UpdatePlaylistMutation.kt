/*
 * Sends a playlist id and an UpdatePlaylistInput as the updatePlaylist mutation. The schema's
 * shared input adapter serializes the input object. The response uses the same playlistFragment
 * selection as renamePlaylist, and UpdatePlaylistMutationAdapter parses it into
 * UpdatePlaylistData.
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
import app.api.input.UpdatePlaylistInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.UpdatePlaylistMutationAdapter

/**
 * Replaces a playlist's title, description and items by id, answering with the playlist through
 * playlistFragment.
 */
data class UpdatePlaylistMutation(val id: String, val `data`: UpdatePlaylistInput) : Mutation<UpdatePlaylistData> {
    override fun id(): String = "d262a44e8df0850f34939963addb68166492fee5f448cdd33ca49ce72ae32b0c"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updatePlaylist"

    /**
     * The fragment text matches the one in RenamePlaylistMutation character for character, so both
     * mutations receive playlists with the same fields.
     */
    override fun document(): String =
        "mutation updatePlaylist(\$id: ID!, \$data: UpdatePlaylistInput!) { updatePlaylist(id: \$id, data: \$data) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    override fun adapter(): Adapter<UpdatePlaylistData> = ObjectAdapter(UpdatePlaylistMutationAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("data")
        // Unlike id, data is an object, so it goes through SchemaTypes.updatePlaylistInputAdapter
        // wrapped in ObjectAdapter, which writes it as a nested JSON object.
        ObjectAdapter(SchemaTypes.updatePlaylistInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }
}
