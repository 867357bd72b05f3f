/*
 * Describes the copyPlaylist GraphQL mutation for the Apollo client. The two constructor values
 * become the $id and $client_id variables. The reply selects the playlistFragment fields, so the
 * parsed CopyPlaylistData carries a full playlist rather than just an id. Variables are written in
 * serializeVariables(), and the reply is read by CopyPlaylistAdapter through adapter().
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
import app.graphql.adapter.CopyPlaylistAdapter

data class CopyPlaylistMutation(
  val id: String,
  val client_id: String,
) : Mutation<CopyPlaylistData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "copyPlaylist"
  override fun id(): String =
      "b37d8eceaabf3c0f9f9c5d56f8f2b7a343ec088fbd2bc9bfa81bf95c8751e98a"
  /**
   * __typename is asked for next to the fragment spread so the response adapter can tell which
   * type the fragment fields belong to.
   */
  override fun document(): String = "mutation copyPlaylist(${'$'}id: ID!, ${'$'}client_id: String!) { copyPlaylist(id: ${'$'}id, client_id: ${'$'}client_id) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"
  override fun toString(): String =
      "CopyPlaylistMutation(id=${id}, client_id=${client_id})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Each key must match a variable name in document(); the ID! variable is written as a plain
    // JSON string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("client_id")
    StringAdapter.toJson(writer, customScalarAdapters,
        client_id)
  }

  override fun adapter(): Adapter<CopyPlaylistData> =
      ObjectAdapter(CopyPlaylistAdapter, false)
}
