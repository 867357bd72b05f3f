/*
 * Does the same tag_id/type conversion as TagItemAdapter, but for TagsInfo2. Names are read until
 * selectName stops matching, and both fields are then required. toJson writes the two pairs into
 * an object the caller has opened.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.TagType

public object TagRefAdapter : Adapter<TagsInfo2> {
  public val RESPONSE_NAMES: List<String> = listOf(
        "tag_id",
        "type",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsInfo2 {
    var tagId: String? = null
    var type: TagType? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> tagId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Example: a type string matching no TagType rawValue yields UNKNOWN__, and toJson later
        // writes UNKNOWN__'s raw value rather than that string.
        1 -> type = reader.nextString()!!.let {
                TagType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: TagType.UNKNOWN__ }
        else -> break
      }
    }
    return TagsInfo2(
      tag_id = tagId!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagsInfo2,
  ) {
    writer.name("tag_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.tag_id)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
