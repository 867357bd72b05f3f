/*
 * Maps the addDevice mutation's response data to AddDeviceData and back. It hands the nested
 * object to DeviceInputAdapter through obj(false), which takes care of the object's braces. The
 * field is required in both directions: fromJson fails when it is absent, and toJson always writes
 * it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddDevice
import app.graphql.AddDeviceData

internal object AddDeviceMutationAdapter : Adapter<AddDeviceData> {
  internal val responseNames: List<String> = listOf("addDevice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddDeviceData {
    var _addDevice: AddDevice? = null


    // The loop reads names until selectName returns anything but 0. A repeated addDevice key
    // overwrites the value read before it.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _addDevice = DeviceInputAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AddDeviceData(
      addDevice = _addDevice!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AddDeviceData) {
    writer.name("addDevice")
    DeviceInputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.addDevice)
  }
}
