package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

public object CourseAdapter : Adapter<ClipEntry> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClipEntry {
    var __typename: String? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.w()
    val clipFragment = ScheduleItemAdapter.fromJson(reader, customScalarAdapters)

    // Throws if "__typename" was absent.
    return ClipEntry(
        __typename = __typename!!,
        clipFragment = clipFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClipEntry,
  ) {
    writer.S0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // Reading fieldNames here has no effect on the output.
    ScheduleItemAdapter.fieldNames
    ScheduleItemAdapter.toJson(writer, customScalarAdapters, value.clipFragment)
  }
}
