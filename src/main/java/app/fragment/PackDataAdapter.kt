/*
 * Builds AudioFragment2 from one JSON object in two passes. It reads __typename, rewinds the
 * reader, and lets MediaUrlAdapter parse the same object into audioFragment. toJson mirrors this
 * by writing __typename and then MediaUrlAdapter's fields into one caller-opened object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object PackDataAdapter : Adapter<AudioFragment2> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudioFragment2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // This needs a reader that can rewind. A missing __typename is only caught by the !! below,
    // after this second pass has run.
    val audioFragment = MediaUrlAdapter.fromJson(reader, customScalarAdapters)

    return AudioFragment2(
        __typename = __typename!!,
        audioFragment = audioFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AudioFragment2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MediaUrlAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
