package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public object ThumbnailAdapter2 : a<Thumbnail> {
  public override fun e(reader: d_2, customScalarAdapters: i_2): Thumbnail {
    var thumbX1: String? = null

    while (true) {
      // Only "thumb_x1" is read; the loop breaks on the first unknown or finished index.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> {
          thumbX1 = c_2.f.e(reader, customScalarAdapters) as String?
          continue
        }
        else -> break
      }
    }

    // A missing thumb_x1 leaves the value null rather than failing.
    return Thumbnail(
        thumbX1 = thumbX1
    )
  }

  public override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: Thumbnail,
  ) {
    writer.S0("thumb_x1")
    c_2.f.b(writer, customScalarAdapters, value.thumbX1)
  }

  public val RESPONSE_NAMES: List<String> = listOf("thumb_x1")
}
