/*
 * Converts a Url holding one nullable url string to and from a JSON object with the single key
 * url.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object UrlAdapter2 : Adapter<Url> {
  val RESPONSE_NAMES: List<String> = listOf(
      "url"
  )


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Url
  ) {
    writer.name("url")
    // The url name is written even when its value is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)}

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Url {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without url, or with url set to null, yields Url(url = null) rather than failing.
    return Url(url = url)}
}
