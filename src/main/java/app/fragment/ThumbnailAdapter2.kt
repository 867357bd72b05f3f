/*
 * Reads and writes a Thumbnail object holding one optional thumb_x1 string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object ThumbnailAdapter2 : Adapter<Thumbnail> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
    var thumbX1: String? = null

    // Unlike the adapters that return from inside when, this loop uses continue to read the next
    // key and break once selectName reports no listed name, then builds the result after the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          thumbX1 = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          continue
        }
        else -> break
      }
    }

    // If thumb_x1 never appeared, thumbX1 stays null.
    return Thumbnail(
        thumbX1 = thumbX1
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Thumbnail,
  ) {
    writer.name("thumb_x1")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbX1)
  }

  public val RESPONSE_NAMES: List<String> = listOf("thumb_x1")
}
