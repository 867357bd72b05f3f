package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Mutation
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.DeletePlaylistMutationAdapter

/**
 * Data class, so equality and hashing follow the id and distinct playlists are never merged as one
 * request.
 */
data class DeletePlaylistMutation(
    val id: String
) : Mutation {
    override val operationId: String
        get() = OPERATION_ID

    override val document: String
        get() = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes exactly the one variable the document declares; the JSON name must stay "id" to match
     * \$id.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(DeletePlaylistMutationAdapter.instance, false)

    companion object {
        val OPERATION_ID = "64c15b1f391d2216bcae6edfb06d9caede5bf588f20bf3849152b0d12061ee7f"
        val OPERATION_NAME = "deletePlaylist"
        // The \$ escapes keep Kotlin from treating \$id as string interpolation, so the literal
        // GraphQL variable reaches the server.
        val DOCUMENT = "mutation " +
                                "deletePlaylist(\$id: ID!) " +
                   "{ deletePlaylist(id: \$id) { message } }"
    }
}
