/*
 * Builds a Clip from one JSON object in two passes: first its __typename, then, after the reader
 * rewinds, the fields that ScheduleItemAdapter parses into clipFragment. toJson writes both into
 * the same caller-opened object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object CourseAdapter : Adapter<Clip> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Clip {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // ScheduleItemAdapter reads the object again from its first field, so the reader must support
    // rewinding. If __typename was missing, the !! below throws.
    val clipFragment = ScheduleItemAdapter.fromJson(reader, customScalarAdapters)

    return Clip(
        __typename = __typename!!,
        clipFragment = clipFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Clip,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ScheduleItemAdapter.toJson(writer, customScalarAdapters, value.clipFragment)
  }
}
