package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public abstract class ImageAdapter : a<Image> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("url", "thumbnails")

    @JvmStatic
    public fun fromJson(reader: d_2, customScalarAdapters: i_2): Image {
      var url: String? = null
      var thumbnails: Thumbnail? = null

      // Both fields are optional, so a response with neither still yields an Image with nulls.
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> url = c_2.f.e(reader, customScalarAdapters) as String?
          1 -> thumbnails = c_2.b(c_2.c(ThumbnailAdapter2, false)).e(reader,
              customScalarAdapters) as Thumbnail?
          else -> return Image(
              url = url,
              thumbnails = thumbnails
          )
        }
      }
    }

    @JvmStatic
    public fun toJson(
      writer: e_2,
      customScalarAdapters: i_2,
      `value`: Image,
    ) {
      writer.S0("url")
      c_2.f.b(writer, customScalarAdapters, value.url)
      writer.S0("thumbnails")
      c_2.b(c_2.c(ThumbnailAdapter2, false)).b(writer, customScalarAdapters, value.thumbnails)
    }
  }
}
