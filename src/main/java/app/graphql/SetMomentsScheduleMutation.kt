/*
 * Defines the setMomentsSchedule mutation. It sends an UpdateMomentsSettingsInput as the $data
 * variable to updateMomentsSettings and reads back only the id into MomentsSettingsData through
 * UpdateMomentsSettingsDataAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.UpdateMomentsSettingsInput
import app.graphql.adapter.UpdateMomentsSettingsDataAdapter
import app.api.input.adapter.SchemaTypes

/**
 * This is a data class, unlike the query classes, so two mutations are equal only when their
 * inputs are equal.
 */
data class SetMomentsScheduleMutation(
      val `data`: UpdateMomentsSettingsInput
) : Mutation<MomentsSettingsData> {
  override fun id(): String = "4416194f972a9f73654e8c72f7d7efdcf08d12d35c1264faa27e2d52d3de8b24"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "setMomentsSchedule"

  override fun document(): String =
      "mutation setMomentsSchedule(\$data: UpdateMomentsSettingsInput!) { updateMomentsSettings(data: \$data) { id } }"

  override fun adapter(): Adapter<MomentsSettingsData> = ObjectAdapter(UpdateMomentsSettingsDataAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The key must be data to match $data in the document, and it must be written before the
    // value.
    writer.name("data")
    // Serializes the input object with its schema-type adapter.
    val typeAdapter = ObjectAdapter(SchemaTypes.updateMomentsSettingsInput, false)
    typeAdapter.toJson(writer, customScalarAdapters, data)
  }
}
