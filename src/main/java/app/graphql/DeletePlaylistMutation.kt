/*
 * Describes the deletePlaylist mutation, which sends one playlist id and reads a message back into
 * DeletePlaylistData.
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
import app.graphql.adapter.DeletePlaylistMutationAdapter

data class DeletePlaylistMutation(
    val id: String
) : Mutation<DeletePlaylistData> {
    /**
     * Returns the fixed operation id, not the playlist id held in the id property; the two share
     * only a name.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the single variable as "id", the name the document declares as $id: ID!; renaming
     * either side alone breaks the request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun adapter(): Adapter<DeletePlaylistData> = ObjectAdapter(DeletePlaylistMutationAdapter, false)

    companion object {
        val OPERATION_ID = "64c15b1f391d2216bcae6edfb06d9caede5bf588f20bf3849152b0d12061ee7f"
        val OPERATION_NAME = "deletePlaylist"
        // The escaped \$ keeps Kotlin from treating $id as a string template, so the server
        // receives "mutation deletePlaylist($id: ID!) { deletePlaylist(id: $id) { message } }".
        val DOCUMENT = "mutation " +
                                "deletePlaylist(\$id: ID!) " +
                   "{ deletePlaylist(id: \$id) { message } }"
    }
}
