/*
 * Converts JSON to and from HeadImage, which pairs a __typename with an image fragment read from
 * the same object. fromJson reads __typename first, then rewinds and hands the whole object to
 * ImageAdapter. toJson writes __typename and then lets ImageAdapter write into the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ProgramAdapter2 : Adapter<HeadImage> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeadImage {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // The fragment is read from the same object, so start over.
    reader.rewind()
    // This must run after rewind(); otherwise ImageAdapter would start past the fields already
    // consumed.
    val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)
    return HeadImage(
      __typename = __typename!!,
      imageFragment = imageFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeadImage,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name precedes this call, so ImageAdapter's output follows __typename without a key
    // of its own.
    ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
  }
}
