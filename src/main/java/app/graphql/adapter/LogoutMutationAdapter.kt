/*
 * Maps the logout mutation's data to LogoutData and back, with ErrorMessageAdapter reading the
 * nested Logout object. logout is optional, so either a JSON null or a missing key produces logout
 * = null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.Logout
import app.graphql.LogoutData

internal object LogoutMutationAdapter : Adapter<LogoutData> {
  internal val responseNames: List<String> = listOf("logout")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutData {
    var _logout: Logout? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _logout = ErrorMessageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LogoutData(
      logout = _logout
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LogoutData) {
    writer.name("logout")
    // On write, a null logout becomes a JSON null under the logout name; the key is not omitted.
    ErrorMessageAdapter.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.logout)
  }
}
