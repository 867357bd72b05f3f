package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object CaptionAdapter : a<Item2> {
  /**
   * "hash" is index 0 and required. "caption" is index 1 and optional.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "hash",
      "caption"
  )


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: Item2
  ) {
    writer.S0("hash")
    c_2.a.b(writer, customScalarAdapters, value.hash)
    writer.S0("caption")
    // Both keys are always written, even when caption is null.
    c_2.f.b(writer, customScalarAdapters, value.caption)}

  override fun e(reader: d_2,
      customScalarAdapters: i_2): Item2 {
    var hash: String? = null
    var caption: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> hash = c_2.a.e(reader, customScalarAdapters)
        1 -> caption = c_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The `!!` throws when "hash" was absent from the input.
    return Item2(hash = hash!!, caption = caption)}
}
