/*
 * Converts an ImageFragment to and from JSON, reading an optional url and an optional thumbnails
 * object whose contents ThumbnailAdapter2 handles. Neither field is required, so a missing or null
 * value just leaves that property null.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public abstract class ImageAdapter : Adapter<ImageFragment> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("url", "thumbnails")

    @JvmStatic
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment {
      var url: String? = null
      var thumbnails: Thumbnail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both branches accept JSON null, and the else branch returns whatever was collected, so
          // an empty object yields an ImageFragment with two nulls.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          1 -> thumbnails = NullableAdapter(ObjectAdapter(ThumbnailAdapter2, false)).fromJson(reader,
              customScalarAdapters) as Thumbnail?
          else -> return ImageFragment(
              url = url,
              thumbnails = thumbnails
          )
        }
      }
    }

    @JvmStatic
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ImageFragment,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("thumbnails")
      // The nested thumbnails object, or null, is written by ThumbnailAdapter2 through the same
      // wrappers used when reading.
      NullableAdapter(ObjectAdapter(ThumbnailAdapter2, false)).toJson(writer, customScalarAdapters, value.thumbnails)
    }
  }
}
