/*
 * Reads and writes a `WidgetTag` as a JSON object with one optional `url` field. `fromJson` leaves
 * `url` null when the name is absent or its value is null. `toJson` always writes the `url` name
 * and emits null when there is no value.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object UrlAdapter4 : Adapter<WidgetTag> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WidgetTag {
    var url_1: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is `url`; any other `selectName` result ends the loop.
        0 -> url_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no `!!` here, so an object without `url` still yields a `WidgetTag`.
    return WidgetTag(
      url = url_1
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WidgetTag,
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
