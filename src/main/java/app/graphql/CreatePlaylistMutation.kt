/*
 * Describes the createPlaylist mutation for Apollo: it sends one CreatePlaylistInput as the data
 * variable and decodes the reply into CreatePlaylistData. Apollo calls serializeVariables to write
 * the request variables and adapter() to parse the response. document() holds the operation text,
 * whose variable names must match the keys serializeVariables writes.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.CreatePlaylistInput
import app.graphql.adapter.CreatePlaylistAdapter

data class CreatePlaylistMutation(val `data`: CreatePlaylistInput) : Mutation<CreatePlaylistData> {
    /**
     * Fixed constant, not derived from document() at runtime.
     */
    override fun id(): String = "e0fff1d2dbe11388b70948f23d1d5c1182eea95d3768fa9bd4cacfd6d101cbe3"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "createPlaylist"

    override fun document(): String =
        "mutation createPlaylist(\$data: CreatePlaylistInput!) { createPlaylist(data: \$data) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    /**
     * CreatePlaylistAdapter is wrapped unbuffered, so it reads the JSON as it streams in.
     */
    override fun adapter(): Adapter<CreatePlaylistData> = ObjectAdapter(CreatePlaylistAdapter, false)

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must equal $data in document(), or the server sees the required variable as
        // missing.
        writer.name("data")
        ObjectAdapter(SchemaTypes.createPlaylistInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }
}
