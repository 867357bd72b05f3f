/*
 * Reads and writes an OnWidgetCta JSON object with static companion functions. It uses the same
 * name-index loop as the other adapters here: each field is stored as it arrives, and the object
 * is built when no listed name remains. All four fields are required, and the type is carried as
 * its raw string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public abstract class BarDetailAdapter : Adapter<OnWidgetCta> {
  public companion object {
    /**
     * Indices 0 to 3 of this list match the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "active", "type")

    @JvmStatic
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetCta {
      var id: String? = null
      var title: String? = null
      var active: Boolean? = null
      var type: WidgetType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
          3 -> {
            val rawValue = reader.nextString()!!
            // Raw values without a matching constant map to UNKNOWN__
            type = WidgetType.values().firstOrNull { it.rawValue == rawValue } ?: WidgetType.UNKNOWN__
          }
          else -> {
            // Any of the four fields absent from the input is still null here and makes its !!
            // throw.
            return OnWidgetCta(
                id = id!!,
                title = title!!,
                active = active!!,
                type = type!!
            )
          }
        }
      }
    }

    @JvmStatic
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnWidgetCta,
    ) {
      writer.name("id")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      stringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("type")
      // Writes the enum's raw string, the same form fromJson matches against.
      writer.value(value.type.rawValue)
    }
  }
}
