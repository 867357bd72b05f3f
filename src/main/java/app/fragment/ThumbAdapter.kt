/*
 * Reads and writes the single thumb_x2 key of a ThumbX2 JSON object, leaving the enclosing braces
 * to the caller.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


/**
 * ThumbX2 has one optional field, thumb_x2, which is null when absent.
 */
object ThumbAdapter : Adapter<ThumbX2> {
  val RESPONSE_NAMES: List<String> = listOf(
    "thumb_x2"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbX2 {
    var _thumbX2: String? = null
    // The loop returns on the first selectName result other than 0, and a repeated thumb_x2 key
    // overwrites the stored value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _thumbX2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return ThumbX2(
            _thumbX2
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThumbX2
  ) {
    writer.name("thumb_x2")
    // The key is always named first, so a null thumbX2 is still written under thumb_x2.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbX2)
  }
}
