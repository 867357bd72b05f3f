/*
 * Converts `AudioData` to and from JSON. The `__typename` field is read here, and the audio
 * fragment comes from `MediaUrlAdapter` reading the same object after a rewind. Order matters on
 * both sides: the typename scan runs before the rewind, and `toJson` writes `__typename` before
 * `MediaUrlAdapter` adds its fields to the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object PackageWrapperAdapter : Adapter<AudioData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudioData {
    var typename_1: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields live in the same object, so read it again from the start
    reader.rewind()
    // `MediaUrlAdapter` sees the object from its first field again, so it can pick up the fields
    // that the typename scan passed over.
    val audioFragment_1 = MediaUrlAdapter.fromJson(reader, customScalarAdapters)
    // Throws through `!!` when the object had no `__typename`.
    return AudioData(
        __typename = typename_1!!,
        audioFragment = audioFragment_1
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AudioData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MediaUrlAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
