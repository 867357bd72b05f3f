/*
 * Reads and writes an Image4 whose JSON object carries __typename together with the fields that
 * ImageAdapter reads. fromJson picks out __typename, rewinds so ImageAdapter can read the same
 * object from its start, and requires __typename through !!. toJson puts __typename first and then
 * lets ImageAdapter append its fields into the same open object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object SectionAdapter : Adapter<Image4> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Image4 {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)

    return Image4(
      typename = __typename!!,
      imageFragment = imageFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Image4,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ImageAdapter.RESPONSE_NAMES
    ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
  }
}
