package app.graphql

import app.api.adapter.InputAdapters
import app.api.input.ActiveSessionInput
import app.core.ModeWrapper
import app.graphql.adapter.AddProgressStartAdapter
import hh.Adapters
import hh.CustomScalarAdapters
import hh.Mutation
import lh.JsonWriter

/**
 * Starts progress tracking for an active session and returns only the new id.
 */
data class AddProgressStartMutation(
  val `data`: ActiveSessionInput,
) : Mutation {
  override fun name(): String = "addProgressStart"
  override fun id(): String =
      "f326b332b185ebe053de59e4a3beaba094f8c70d7393a9edfb692b2b577935f6"
  /**
   * data is required; the whole ActiveSessionInput goes out as one JSON object.
   */
  override fun document(): String = "mutation addProgressStart(${'$'}data: ActiveSessionInput!) { addProgressStart(data: ${'$'}data) { id } }"
  override fun toString(): String = "AddProgressStartMutation(data=${`data`})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    // The input adapter is wrapped with Adapters.obj before it is called.
    Adapters.obj(InputAdapters.ActiveSessionInputAdapter, false).toJson(writer,
        customScalarAdapters, `data`)
  }

  override fun adapter(): ModeWrapper =
      Adapters.obj(AddProgressStartAdapter, false)
}
