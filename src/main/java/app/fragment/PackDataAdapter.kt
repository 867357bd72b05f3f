package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

public object PackDataAdapter : Adapter<AudioEntry> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudioEntry {
    var __typename: String? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.w()
    val audioFragment = MediaUrlAdapter.fromJson(reader, customScalarAdapters)

    return AudioEntry(
        __typename = __typename!!,
        audioFragment = audioFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AudioEntry,
  ) {
    writer.S0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // This line only reads the field list and has no effect on the output.
    MediaUrlAdapter.FIELD_NAMES
    MediaUrlAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
