package app.fragment

import app.api.input.TagType
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads and writes one tag as tag_id and type into TagInfo.
 */
public object TagItemAdapter : Adapter<TagInfo> {
  public val RESPONSE_NAMES: List<String> = listOf(
        "tag_id",
        "type",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagInfo {
    var tagId: String? = null
    var type: TagType? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> tagId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // An unmatched type string becomes UNKNOWN__.
        1 -> type = reader.nextString()!!.let {
                TagType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: TagType.UNKNOWN__ }
        else -> break
      }
    }
    // Both fields must be present, or the call throws here.
    return TagInfo(
      tagId = tagId!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagInfo,
  ) {
    // The write order matches RESPONSE_NAMES, and type goes out as its rawValue.
    writer.name("tag_id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
