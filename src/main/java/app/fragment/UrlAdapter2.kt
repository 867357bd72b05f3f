package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads and writes a Url object whose only field is "url".
 */
object UrlAdapter2 : a<Url> {
  val RESPONSE_NAMES: List<String> = listOf(
      "url"
  )


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: Url
  ) {
    writer.S0("url")
    c_2.f.b(writer, customScalarAdapters, value.url)}

  override fun e(reader: d_2,
      customScalarAdapters: i_2): Url {
    var url: String? = null
    while (true) {
      // Each branch number is that name's position in RESPONSE_NAMES, so reordering the list means
      // renumbering the branches.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> url = c_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "url" key leaves url null; the constructor gets it as is.
    return Url(url = url)}
}
