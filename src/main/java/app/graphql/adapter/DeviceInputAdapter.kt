/*
 * Reads and writes the fields of an AddDevice object: a required id and an optional appsflyer_id.
 * AddDeviceMutationAdapter reaches it through obj(false), which handles the object's braces, so
 * this code only deals with field names and values.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddDevice

internal object DeviceInputAdapter : Adapter<AddDevice> {
  internal val responseNames: List<String> = listOf("id", "appsflyer_id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddDevice {
    var _id: String? = null
    var _appsflyerId: String? = null


    while (true) {
      // selectName gives the position of the matched name in responseNames, so 0 is id and 1 is
      // appsflyer_id. Reordering that list would require reordering these branches.
      when (reader.selectName(responseNames)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _appsflyerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id!! rejects an object without id, while a missing appsflyer_id simply stays null.
    return AddDevice(
      id = _id!!,
      appsflyer_id = _appsflyerId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AddDevice) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("appsflyer_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appsflyer_id)
  }
}
