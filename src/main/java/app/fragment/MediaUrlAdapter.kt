/*
 * Serializes an AudioFragment to and from json field by field. fromJson collects the five listed
 * keys into local variables in whatever order they arrive, then builds the fragment. toJson always
 * writes all five names in a fixed order, so absent optional values go out as json null.
 */
package app.fragment

import com.apollographql.apollo3.api.NullableIntAdapter

import com.apollographql.apollo3.api.IntAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


/**
 * [AudioFragment] adapter.
 *
 * Reads and writes the fragment's fields as json.
 */
object MediaUrlAdapter : Adapter<AudioFragment> {
  /**
   * The position in this list is the number selectName returns, so reordering it would mismatch
   * the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "length", "url", "url_hls",
      "extend_timestamp")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudioFragment {
    var id: String? = null
    var length: Int? = null
    var url: String? = null
    var url_hls: String? = null
    var extend_timestamp: Int? = null

    while (true) {
      // id and length use non-null adapters, while url, url_hls and extend_timestamp accept json
      // null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> url_hls = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> extend_timestamp = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id and length are required: if either key never appeared, the !! throws a
    // NullPointerException instead of building a partial fragment.
    return AudioFragment(
      id = id!!,
      length = length!!,
      url = url,
      url_hls = url_hls,
      extend_timestamp = extend_timestamp
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AudioFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("length")
    IntAdapter.toJson(writer, customScalarAdapters, value.length)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("url_hls")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url_hls)
    writer.name("extend_timestamp")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.extend_timestamp)
  }
}
