package app.graphql

import app.api.adapter.InputAdapters
import app.api.input.UserStatisticsItemInput
import app.core.ModeWrapper
import app.graphql.adapter.UpdateUserStatisticsItemAdapter
import hh.Adapters
import hh.CustomScalarAdapters
import hh.Mutation
import lh.JsonWriter

/**
 * Sets the active flag of one user statistics item; the server returns that item's id and type.
 */
data class UpdateUserStatisticsItemMutation(
  val `data`: UserStatisticsItemInput,
  val active: Boolean,
) : Mutation {
  override fun name(): String = "updateUserStatisticsItem"
  override fun id(): String =
      "11f2de61a6014f653cb56418b9ff9c5c2991a1a2af1bbeecaba920d1b74dc8cc"
  /**
   * Both variables are non-null, so data and active are always written.
   */
  override fun document(): String = "mutation updateUserStatisticsItem(${'$'}data: UserStatisticsItemInput!, ${'$'}active: Boolean!) { updateUserStatisticsItem(data: ${'$'}data, active: ${'$'}active) { id type } }"
  override fun toString(): String =
      "UpdateUserStatisticsItemMutation(data=${`data`}, active=${active})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    // The input object is nested by its own adapter, with the same customScalarAdapters passed
    // down.
    Adapters.obj(InputAdapters.UserStatisticsItemInputAdapter, false).toJson(writer,
        customScalarAdapters, `data`)
    // Boolean goes out as a JSON literal, not a string.
    writer.name("active")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters,
        active)
  }

  override fun adapter(): ModeWrapper =
      Adapters.obj(UpdateUserStatisticsItemAdapter, false)
}
