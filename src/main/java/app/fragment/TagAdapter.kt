/*
 * Reads and writes a TagsInfo from an object holding tag_id and a type string that is matched to
 * TagType by rawValue. Neither field may be missing on read.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.TagType

object TagAdapter : Adapter<TagsInfo> {
  val FIELD_NAMES = listOf(
    "tag_id",
    "type"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsInfo {
    var tagId: String? = null
    var type: TagType? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> tagId = StringAdapter.fromJson(reader, customScalarAdapters)
        // An unmatched string falls back to TagType.UNKNOWN__, but a JSON null makes !! throw.
        1 -> {
          val rawValue = reader.nextString()!!
          type = TagType.values().find {
            it.rawValue == rawValue
          } ?: TagType.UNKNOWN__
        }
        else -> break
      }
    }
    // If tag_id or type never appeared, !! throws NullPointerException.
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
    StringAdapter.toJson(writer, customScalarAdapters, value.tagId)

    writer.name("type")
    // UNKNOWN__ is written back as its own rawValue, so an unrecognised tag string does not
    // survive a round trip.
    writer.value(value.type.rawValue)
  }
}
