/*
 * Converts a ThumbX2, which holds one optional string, to and from JSON under the key thumb_x2.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ThumbX2Adapter : Adapter<ThumbX2> {
  val RESPONSE_NAMES: List<String> = listOf("thumb_x2")

  override
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbX2 {
    var thumbX2: String? = null
    // Reading stops once selectName finds no listed field. Because the only field is nullable, an
    // empty object still yields a ThumbX2 with thumbX2 null, and a missing key never throws.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> thumbX2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ThumbX2(
      thumbX2 = thumbX2
    )
  }

  override
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThumbX2
  ) {
    writer.name("thumb_x2")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbX2)
  }
}
