/*
 * Reads and writes an AddProgressStartPayload object that holds a single optional id string. It
 * does not open or close the object itself, so it has to be wrapped, for example by obj(), to
 * handle the braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddProgressStartPayload

internal object DeviceIdAdapter : Adapter<AddProgressStartPayload> {
  internal val responseNames: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddProgressStartPayload {
    var _id: String? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // NullableStringAdapter accepts a JSON null. Since the result is never checked with !!, a
        // missing id also gives id = null rather than an exception.
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AddProgressStartPayload(
      id = _id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AddProgressStartPayload) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
