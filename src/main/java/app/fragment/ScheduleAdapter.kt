/*
 * Converts MomentsSchedule to and from a JSON object whose three fields are all optional: an
 * active flag and local start and end times. The times stay as raw strings, with no parsing or
 * time-zone handling here.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ScheduleAdapter : Adapter<MomentsSchedule> {
  val RESPONSE_NAMES: List<String> = listOf(
      "is_active",
      "start_time_local",
      "end_time_local"
  )


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MomentsSchedule
  ) {
    writer.name("is_active")
    // Null values are still written under their names, so the output always has all three keys.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("start_time_local")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startTimeLocal)
    writer.name("end_time_local")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endTimeLocal)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): MomentsSchedule {
    var isActive: Boolean? = null
    var startTimeLocal: String? = null
    var endTimeLocal: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> startTimeLocal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> endTimeLocal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is required, so an empty object yields a schedule with isActive, startTimeLocal and
    // endTimeLocal all null.
    return MomentsSchedule(isActive = isActive, startTimeLocal = startTimeLocal, endTimeLocal =
        endTimeLocal)}
}
