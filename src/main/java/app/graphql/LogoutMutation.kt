/*
 * Describes the logout GraphQL mutation for the Apollo client. It sends one string as the $token
 * variable and reads back only the message field into LogoutData through LogoutMutationAdapter.
 * The variable name in the request is token, even though the server argument it fills is
 * device_token.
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
import app.graphql.adapter.LogoutMutationAdapter

data class LogoutMutation(
  val token: String,
) : Mutation<LogoutData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "logout"
  override fun id(): String =
      "733a51f8b30aa2b77e71efd169d61b6a2befe1674cf5fa00ea829e1f5e968ad7"
  /**
   * $token is bound to the device_token argument, so a rename on either side must be made here.
   */
  override fun document(): String = "mutation logout(${'$'}token: String!) { logout(device_token: ${'$'}token) { message } }"
  override fun toString(): String = "LogoutMutation(token=${token})"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The key must stay "token" to match the $token variable in document().
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters,
        token)
  }

  override fun adapter(): Adapter<LogoutData> =
      ObjectAdapter(LogoutMutationAdapter, false)
}
