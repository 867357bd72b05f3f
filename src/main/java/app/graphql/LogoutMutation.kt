package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.LogoutMutationAdapter
import hh.Adapters
import hh.CustomScalarAdapters
import hh.Mutation
import lh.JsonWriter

/**
 * Sends the device token, which the document binds to device_token.
 */
data class LogoutMutation(
  val token: String,
) : Mutation {
  override fun name(): String = "logout"
  override fun id(): String =
      "733a51f8b30aa2b77e71efd169d61b6a2befe1674cf5fa00ea829e1f5e968ad7"
  override fun document(): String = "mutation logout(${'$'}token: String!) { logout(device_token: ${'$'}token) { message } }"
  /**
   * This toString puts the token in plain text wherever the object gets logged.
   */
  override fun toString(): String = "LogoutMutation(token=${token})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The JSON key is "token", the variable name, not the server argument name device_token.
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
        token)
  }

  override fun adapter(): ModeWrapper =
      Adapters.obj(LogoutMutationAdapter, false)
}
