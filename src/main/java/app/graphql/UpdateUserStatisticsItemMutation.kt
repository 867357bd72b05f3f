/*
 * Describes the updateUserStatisticsItem GraphQL mutation for the Apollo client. It sends a
 * UserStatisticsItemInput and a required Boolean active flag. Both are written in
 * serializeVariables() in the order they are declared in document(). The reply selects the item's
 * id and type, which UpdateUserStatisticsItemAdapter reads into UpdateUserStatisticsData. Both
 * variables are non-null in the operation, so both are always written.
 */
package app.graphql

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.UserStatisticsItemInput
import app.graphql.adapter.UpdateUserStatisticsItemAdapter

data class UpdateUserStatisticsItemMutation(
  val `data`: UserStatisticsItemInput,
  val active: Boolean,
) : Mutation<UpdateUserStatisticsData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "updateUserStatisticsItem"
  override fun id(): String =
      "11f2de61a6014f653cb56418b9ff9c5c2991a1a2af1bbeecaba920d1b74dc8cc"
  /**
   * Both variables are declared non-null with !, so the server rejects a request that is missing
   * either one.
   */
  override fun document(): String = "mutation updateUserStatisticsItem(${'$'}data: UserStatisticsItemInput!, ${'$'}active: Boolean!) { updateUserStatisticsItem(data: ${'$'}data, active: ${'$'}active) { id type } }"
  override fun toString(): String =
      "UpdateUserStatisticsItemMutation(data=${`data`}, active=${active})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The input object is written as a nested JSON object through the schema's input adapter.
    writer.name("data")
    ObjectAdapter(SchemaTypes.userStatisticsItemInputAdapter, false).toJson(writer,
        customScalarAdapters, `data`)
    // Written as a JSON boolean, not as a string.
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters,
        active)
  }

  override fun adapter(): Adapter<UpdateUserStatisticsData> =
      ObjectAdapter(UpdateUserStatisticsItemAdapter, false)
}
