package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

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
        0 -> _thumbX2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbX2)
  }
}
