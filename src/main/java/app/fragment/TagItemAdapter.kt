/*
 * Maps one tag object between JSON and Tags_info, and serves as the element adapter for
 * WidgetDetailAdapter's tags_info list. fromJson collects tag_id and type until selectName stops
 * matching, then requires both. toJson writes them back as two pairs inside an object the caller
 * has opened.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.TagType

/**
 * Reads and writes one tag as tag_id and type into Tags_info.
 */
public object TagItemAdapter : Adapter<Tags_info> {
  public val RESPONSE_NAMES: List<String> = listOf(
        "tag_id",
        "type",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tags_info {
    var tagId: String? = null
    var type: TagType? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> tagId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unknown raw type strings map to TagType.UNKNOWN__, so an unrecognised tag type still
        // yields a Tags_info.
        1 -> type = reader.nextString()!!.let {
                TagType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: TagType.UNKNOWN__ }
        else -> break
      }
    }
    return Tags_info(
      tag_id = tagId!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Tags_info,
  ) {
    writer.name("tag_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.tag_id)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
