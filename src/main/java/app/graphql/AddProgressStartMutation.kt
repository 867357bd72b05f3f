/*
 * Describes the addProgressStart GraphQL mutation for the Apollo client. An instance carries one
 * ActiveSessionInput, which serializeVariables() writes as the "data" variable named in
 * document(). adapter() then turns the server reply into AddProgressStartData. The client asks for
 * the operation text or id, then the variables, and reads the response with the adapter.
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
import app.api.input.ActiveSessionInput
import app.graphql.adapter.AddProgressStartAdapter

data class AddProgressStartMutation(
  val `data`: ActiveSessionInput,
) : Mutation<AddProgressStartData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "addProgressStart"
  /**
   * Operation id Apollo can send in place of the full text for persisted queries, so it must stay
   * in step with document().
   */
  override fun id(): String =
      "f326b332b185ebe053de59e4a3beaba094f8c70d7393a9edfb692b2b577935f6"
  /**
   * The selection asks only for the id of the result.
   */
  override fun document(): String = "mutation addProgressStart(${'$'}data: ActiveSessionInput!) { addProgressStart(data: ${'$'}data) { id } }"
  override fun toString(): String = "AddProgressStartMutation(data=${`data`})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    // The input object is written through the schema's input adapter as a nested JSON object under
    // "data", with buffering turned off.
    ObjectAdapter(SchemaTypes.activeSessionInputAdapter, false).toJson(writer,
        customScalarAdapters, `data`)
  }

  override fun adapter(): Adapter<AddProgressStartData> =
      ObjectAdapter(AddProgressStartAdapter, false)
}
