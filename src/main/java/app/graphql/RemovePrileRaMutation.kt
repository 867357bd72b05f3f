package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.RemoveContentPointerAdapter
import hh.Adapters
import hh.CustomScalarAdapters
import hh.Mutation
import lh.JsonWriter

/**
 * Removes the user's content pointer under a given parent hash.
 */
data class RemovePrileRaMutation(
  val parentHash: String,
) : Mutation {
  override fun name(): String = "removePrileRa"
  override fun id(): String =
      "ac85a381e70edfbfd070e82f7dcafe02f994a6a116f43e8f6fadaa81afff8a9d"
  /**
   * The variable parentHash is bound to the server argument parent_hash.
   */
  override fun document(): String = "mutation removePrileRa(${'$'}parentHash: ID!) { removeContentPointer(parent_hash: ${'$'}parentHash) { hash } }"
  override fun toString(): String =
      "RemovePrileRaMutation(parentHash=${parentHash})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Must stay "parentHash" to match the variable declared in document().
    writer.name("parentHash")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
        parentHash)
  }

  override fun adapter(): ModeWrapper =
      Adapters.obj(RemoveContentPointerAdapter, false)
}
