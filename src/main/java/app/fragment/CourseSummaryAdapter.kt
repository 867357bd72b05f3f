/*
 * Converts a JSON object with id, title, active and type into an OnWidgetDownloads and back,
 * mapping the type string onto a WidgetType. fromJson expects the reader to be already inside the
 * object. toJson writes only the four name/value pairs, so the caller opens and closes the object.
 */
package app.fragment

import app.api.input.WidgetType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseSummaryAdapter : Adapter<OnWidgetDownloads> {
  /**
   * Each position in this list is the number selectName returns for that key, so the numbered when
   * branches below depend on this exact order.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "title", "active", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnWidgetDownloads {
    var id: String? = null
    var title: String? = null
    var active: Boolean? = null
    var type: WidgetType? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          // A JSON null type throws here at the !!, while a string that matches no WidgetType
          // rawValue becomes UNKNOWN__ rather than failing.
          val typeRawValue = reader.nextString()!!
          type = WidgetType.values().find { it.rawValue == typeRawValue } ?: WidgetType.UNKNOWN__
        }
        else -> break@loop
      }
    }
    // All four fields are required: a key absent from the object leaves its variable null, and the
    // matching !! throws a NullPointerException.
    return OnWidgetDownloads(
      id = id!!,
      title = title!!,
      active = active!!,
      type = type!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnWidgetDownloads,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
