package app.graphql

import app.api.input.UpdateMomentsSettingsInput
import app.core.ModeWrapper
import app.graphql.adapter.UpdateMomentsSettingsDataAdapter
import app.graphql.schema.SchemaTypes
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Mutation
import json.JsonWriter

/**
 * Mutation that sends the moments schedule settings and reads back only the updated id.
 */
data class SetMomentsScheduleMutation(
      val `data`: UpdateMomentsSettingsInput
) : Mutation {
  /**
   * Hash identifying this operation to the server; it must change whenever the document text
   * changes.
   */
  override fun operationId(): String = "4416194f972a9f73654e8c72f7d7efdcf08d12d35c1264faa27e2d52d3de8b24"

  override fun name(): String = "setMomentsSchedule"

  /**
   * The $data variable name here must match the "data" key written in serializeVariables.
   */
  override fun document(): String =
      "mutation setMomentsSchedule(\$data: UpdateMomentsSettingsInput!) { updateMomentsSettings(data: \$data) { id } }"

  /**
   * Parses the response through UpdateMomentsSettingsDataAdapter; false marks the adapter as
   * non-buffered.
   */
  override fun adapter(): ModeWrapper = Adapters.adapterFor(UpdateMomentsSettingsDataAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The key is written before the value; the input is required (non-null) in the document.
    writer.name("data")
    val typeAdapter = Adapters.adapterFor(SchemaTypes.updateMomentsSettingsInput, false)
    typeAdapter.toJson(writer, customScalarAdapters, data)
  }
}
