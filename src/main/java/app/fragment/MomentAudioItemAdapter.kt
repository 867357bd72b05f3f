/*
 * Converts a Moment between json and objects: fromJson reads __typename, rewinds, and lets
 * WidgetDetailAdapter read the same object into momentAudioInfo, while toJson writes __typename
 * and then whatever WidgetDetailAdapter writes for that value.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object MomentAudioItemAdapter : Adapter<Moment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Moment {
    var __typename: String? = null

    // Only key index 0 is handled, and any other selectName result ends the scan.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads its fields from the start of the object again.
    reader.rewind()
    val widgetDetailMomentAudioFragment =
        WidgetDetailAdapter.fromReader(reader, customScalarAdapters)

    return Moment(
      __typename = __typename!!,
      momentAudioInfo = widgetDetailMomentAudioFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Moment
  ) {
    // No object is opened here, so the caller must already have begun the enclosing json object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    WidgetDetailAdapter.toJson(writer, customScalarAdapters, value.momentAudioInfo)
  }
}
