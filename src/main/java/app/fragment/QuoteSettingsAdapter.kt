/*
 * Converts JSON objects to and from QuoteSettings values. fromJson fills one local per field,
 * picked by the index selectName returns from RESPONSE_NAMES, then builds the result. toJson
 * writes the three fields back in the same order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object QuoteSettingsAdapter : Adapter<QuoteSettings> {
  /**
   * Indices 0, 1 and 2 here must match the when branches in fromJson.
   */
  val RESPONSE_NAMES: List<String> = listOf("end_time_local", "is_active",
      "start_time_local")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuoteSettings {
    var end_time_local: String? = null
    var is_active: Boolean? = null
    var start_time_local: String? = null

    // Reading stops as soon as selectName returns something other than 0, 1 or 2.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> end_time_local = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> is_active = BooleanAdapter.fromJson(reader, customScalarAdapters)

        2 -> start_time_local =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // Only is_active is required, and the !! throws if it was never read; the two local-time
    // strings may stay null.
    return QuoteSettings(
      end_time_local = end_time_local,
      is_active = is_active!!,
      start_time_local = start_time_local
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuoteSettings,
  ) {
    writer.name("end_time_local")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.end_time_local)
    writer.name("is_active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.is_active)
    writer.name("start_time_local")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.start_time_local)
  }
}
