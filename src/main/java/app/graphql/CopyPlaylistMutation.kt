package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.CopyPlaylistAdapter
import hh.Adapters
import hh.CustomScalarAdapters
import hh.Mutation
import lh.JsonWriter

/**
 * Copies a playlist by id; both id and client_id are non-null in the document.
 */
data class CopyPlaylistMutation(
  val id: String,
  val client_id: String,
) : Mutation {
  override fun name(): String = "copyPlaylist"
  override fun id(): String =
      "b37d8eceaabf3c0f9f9c5d56f8f2b7a343ec088fbd2bc9bfa81bf95c8751e98a"
  /**
   * The ID! variable is still sent as a plain string by StringAdapter.
   */
  override fun document(): String = "mutation copyPlaylist(${'$'}id: ID!, ${'$'}client_id: String!) { copyPlaylist(id: ${'$'}id, client_id: ${'$'}client_id) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"
  override fun toString(): String =
      "CopyPlaylistMutation(id=${id}, client_id=${client_id})"

  /**
   * Variable names written here must match the $-names in document(); they are written in
   * declaration order.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("client_id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
        client_id)
  }

  override fun adapter(): ModeWrapper =
      Adapters.obj(CopyPlaylistAdapter, false)
}
