/*
 * Converts a DailyAudio between json and objects: fromJson reads __typename, rewinds the reader,
 * then hands the same object to DailyQueueAdapter, while toJson writes __typename followed by
 * whatever that adapter writes.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object DailyAudiosItemAdapter : Adapter<DailyAudio> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DailyAudio {
    var __typename: String? = null

    // The loop runs until selectName gives anything other than 0, keeping the last __typename
    // value read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads its fields from the start of the object again.
    reader.rewind()
    val dailyAudiosFragment =
        DailyQueueAdapter.fromJson(reader, customScalarAdapters)

    return DailyAudio(
      __typename = __typename!!,
      dailyAudiosFragment = dailyAudiosFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DailyAudio
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DailyQueueAdapter.toJson(writer, customScalarAdapters,
        value.dailyAudiosFragment)
  }
}
