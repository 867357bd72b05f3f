package app.fragment

import app.api.input.TagType
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

public object TagRefAdapter : Adapter<TagsInfo2> {
  public val RESPONSE_NAMES: List<String> = listOf(
        "tag_id",
        "type",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsInfo2 {
    var tagId: String? = null
    var type: TagType? = null
    while(true) {
      // An unknown name ends the loop, so only tag_id and type are read.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> tagId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // A type string that matches no TagType maps to UNKNOWN__ rather than failing.
        1 -> type = reader.nextString()!!.let {
                TagType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: TagType.UNKNOWN__ }
        else -> break
      }
    }
    // A missing tag_id or type throws a null-pointer error here.
    return TagsInfo2(
      tagId = tagId!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagsInfo2,
  ) {
    writer.name("tag_id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    writer.name("type")
    // The type is written as its rawValue string.
    writer.value(value.type.rawValue)
  }
}
