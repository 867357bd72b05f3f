/*
 * Converts an audio or video record between JSON and Audio1. fromJson fills five locals by name in
 * any order, requires id and length, and leaves url, url_hls and extend_timestamp null when they
 * are absent or null. toJson writes all five names back in RESPONSE_NAMES order, including null
 * values.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Audio1; JSON names are snake_case, properties camelCase.
 */
object VideoAdapter : Adapter<Audio1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Audio1 {
    var id: String? = null
    var length: Int? = null
    var url: String? = null
    var urlHls: String? = null
    var extendTimestamp: Int? = null

    // Each matched name fills its local, and any other selectName result stops the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // length uses the non-null IntAdapter, unlike extend_timestamp, so it is a required
        // number.
        1 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> urlHls = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> extendTimestamp = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id!! and length!! throw when those names never appeared. For example,
    // {"id":"v1","length":90,"url":null} gives Audio1("v1", 90, null, null, null).
    return Audio1(
      id!!,
      length!!,
      url,
      urlHls,
      extendTimestamp
    )
  }

  /**
   * No object start or end is written here, so the caller owns the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Audio1) {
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

  /**
   * This order fixes indexes 0 to 4, which the when in fromJson switches on; url_hls is index 3.
   */
  private val RESPONSE_NAMES = listOf("id", "length", "url", "url_hls", "extend_timestamp")
}
