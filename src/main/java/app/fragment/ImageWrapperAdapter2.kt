/*
 * Converts an `Image3` to and from JSON. It reads the `__typename` field itself and hands the
 * whole object to `ImageAdapter` for the image fragment fields. Reading needs `__typename` to be
 * present, and writing emits `__typename` first and then lets `ImageAdapter` add its own fields to
 * the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object ImageWrapperAdapter2 : Adapter<Image3> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Image3 {
    var typename_1: String? = null

    // Scans the object until `selectName` returns anything other than 0, the index of
    // `__typename`, which ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields live in the same object, so read it again from the start
    reader.rewind()
    val imageFragment_1 = ImageAdapter.fromJson(reader, customScalarAdapters)
    // If `__typename` never appeared, `typename_1` is still null and the `!!` below throws a
    // NullPointerException.
    return Image3(
        __typename = typename_1!!,
        imageFragment = imageFragment_1
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Image3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so `ImageAdapter`'s fields become siblings of
    // `__typename` in the same object.
    ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
  }
}
