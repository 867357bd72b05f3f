/*
 * Describes the mutation named removePrileRa for the Apollo client. Its root field is actually
 * removeContentPointer. The single parentHash value is sent as $parentHash and fills the server's
 * parent_hash argument. Only the hash of the result is read back, by RemoveContentPointerAdapter,
 * into RemoveContentPointerData.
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
import app.graphql.adapter.RemoveContentPointerAdapter

data class RemovePrileRaMutation(
  val parentHash: String,
) : Mutation<RemoveContentPointerData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "removePrileRa"
  override fun id(): String =
      "ac85a381e70edfbfd070e82f7dcafe02f994a6a116f43e8f6fadaa81afff8a9d"
  /**
   * The operation name and the root field differ, so name() and the server-side field are not
   * interchangeable.
   */
  override fun document(): String = "mutation removePrileRa(${'$'}parentHash: ID!) { removeContentPointer(parent_hash: ${'$'}parentHash) { hash } }"
  override fun toString(): String =
      "RemovePrileRaMutation(parentHash=${parentHash})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The JSON key has to be "parentHash", the variable name, not the parent_hash argument name.
    writer.name("parentHash")
    StringAdapter.toJson(writer, customScalarAdapters,
        parentHash)
  }

  override fun adapter(): Adapter<RemoveContentPointerData> =
      ObjectAdapter(RemoveContentPointerAdapter, false)
}
