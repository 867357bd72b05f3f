package app.graphql.adapter

import app.graphql.Logout2
import app.graphql.LogoutData
import hh.Adapter
import hh.CustomScalarAdapters
import hh.nullable
import hh.obj
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads and writes the data of the logout mutation; logout may be null.
 */
internal object LogoutMutationAdapter : Adapter<LogoutData> {
  internal val responseNames: List<String> = listOf("logout")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutData {
    var _logout: Logout2? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // The nullable wrapper turns a JSON null into null before ErrorMessageAdapter is called.
        0 -> _logout = ErrorMessageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null logout both give null, with no error.
    return LogoutData(
      logout = _logout
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LogoutData) {
    writer.name("logout")
    ErrorMessageAdapter.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.logout)
  }
}
