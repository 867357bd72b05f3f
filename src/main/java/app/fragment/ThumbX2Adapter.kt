package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Maps the single nullable thumb_x2 field; any other index stops reading, and a missing field
 * gives a ThumbX2 with null.
 */
object ThumbX2Adapter : a<ThumbX2> {
  val RESPONSE_NAMES: List<String> = listOf("thumb_x2")

  override
  fun e(reader: d_2, customScalarAdapters: i_2): ThumbX2 {
    var thumbX2: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> thumbX2 = c_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    return ThumbX2(
      thumbX2 = thumbX2
    )
  }

  override
  fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    value: ThumbX2
  ) {
    writer.S0("thumb_x2")
    c_2.f.b(writer, customScalarAdapters, value.thumbX2)
  }
}
