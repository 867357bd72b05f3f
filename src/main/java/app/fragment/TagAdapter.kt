package app.fragment

import app.api.input.TagType
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads a tag reference; both fields are required.
 */
object TagAdapter : Adapter<TagsInfo> {
  val FIELD_NAMES = listOf(
    "tag_id",
    "type"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsInfo {
    var tagId: String? = null
    var type: TagType? = null
    // Stops at the first name outside FIELD_NAMES; selectName is relied on to skip names it does
    // not know.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> tagId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val rawValue = reader.nextString()!!
          // An unrecognised type string maps to UNKNOWN__ instead of failing, so newer server
          // values still parse.
          type = TagType.values().find {
            it.rawValue == rawValue
          } ?: TagType.UNKNOWN__
        }
        else -> break
      }
    }
    // Throws if tag_id or type was missing.
    return TagsInfo(
      tagId = tagId!!,
      type = type!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagsInfo,
  ) {
    writer.name("tag_id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tagId)

    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
