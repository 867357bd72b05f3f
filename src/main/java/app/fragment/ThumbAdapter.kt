package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


/**
 * Thumb has one optional field, thumb_x2, which is null when absent.
 */
object ThumbAdapter : Adapter<Thumb> {
  val RESPONSE_NAMES: List<String> = listOf(
    "thumb_x2"
  )

  /**
   * Unknown keys and the end of the object both go to the else branch, which returns at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumb {
    var _thumbX2: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _thumbX2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Thumb(
            _thumbX2
        )
      }
    }
  }

  /**
   * Always writes thumb_x2, emitting null when there is no value.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Thumb
  ) {
    writer.name("thumb_x2")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb_x2)
  }
}
