/*
 * Maps the login mutation's data to LoginData and back, where login is optional and parsed by
 * TypenamedNodeAdapter. It uses obj(true), the buffered object adapter, because
 * TypenamedNodeAdapter rewinds the reader to read the same object twice.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.Login2
import app.graphql.LoginData

internal object LoginMutationAdapter : Adapter<LoginData> {
  internal val responseNames: List<String> = listOf("login")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginData {
    var _login: Login2? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // obj(true) first reads the whole object into memory, which gives the rewind inside
        // TypenamedNodeAdapter a reader that can revisit the object. nullable() then lets a JSON
        // null through as null.
        0 -> _login = TypenamedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LoginData(
      login = _login
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LoginData) {
    writer.name("login")
    TypenamedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.login)
  }
}
