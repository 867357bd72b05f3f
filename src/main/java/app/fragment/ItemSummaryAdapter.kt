/*
 * Converts an ItemSummary to and from JSON. fromJson accepts the four fields in any order and
 * keeps each one in a local variable as selectName reports it, then builds the object once no
 * listed field remains. toJson writes the same four keys as plain name/value pairs and leaves
 * opening and closing the object to the caller.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

object ItemSummaryAdapter : Adapter<ItemSummary> {
  /**
   * selectName returns a position in this list, so each position must match the branch number
   * below; for example, "title" is 2.
   */
  val RESPONSE_NAMES: List<String> = listOf("active", "id", "title", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemSummary {
    var active: Boolean? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null

    // The loop ends on any result outside 0..3. All four fields are required, so if one is
    // missing, its !! in the constructor call throws.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.nextString()!!
          type = WidgetType.values().find {
            it.rawValue == rawValue
          } ?: WidgetType.UNKNOWN__
        }
        else -> return ItemSummary(
          active = active!!,
          id = id!!,
          title = title!!,
          type = type!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemSummary
  ) {
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("type")
    // The enum is written as its rawValue, so a value that was read as UNKNOWN__ goes back out as
    // UNKNOWN__'s rawValue, not the original string.
    writer.value(value.type.rawValue)
  }
}
