/*
 * Converts `OnWidgetTopAgenda` values to and from JSON through a companion object. `fromJson`
 * accepts the four names in any order. It reads `id` and `title` as strings and `active` as a
 * boolean, and maps the `type` string onto a `WidgetType`, falling back to `UNKNOWN__`. `toJson`
 * writes the fields back in the order id, title, active, type.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public abstract class WidgetButtonBarAdapter {
  /**
   * Builds a OnWidgetTopAgenda from id, title, active and type, all required.
   */
  public companion object : Adapter<OnWidgetTopAgenda> {
    /**
     * `selectName` returns a position in this list, so the `when` branches 0 to 3 must keep
     * matching this order. Reordering the list alone would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "active", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnWidgetTopAgenda {
      var id_1: String? = null
      var title_1: String? = null
      var active_1: Boolean? = null
      var type_1: WidgetType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> active_1 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> {
            val rawValue_1 = reader.nextString()!!
            // A linear search over all `WidgetType` values in which the first `rawValue` equal to
            // the string wins. For example, a match on the second value gives null, then that
            // value, then the same value for every later step.
            type_1 = WidgetType.values().fold<WidgetType, WidgetType?>(null) { found, element ->
              if (found == null) {
                if (element.rawValue == rawValue_1) element else null
              } else found
            }
            // Values this client does not know map to UNKNOWN__
            if (type_1 == null) type_1 = WidgetType.UNKNOWN__
          }

          else -> break
        }
      }

      // Thanks to the fallback, `type_1` is never null once a `type` field was read, so its `!!`
      // throws only when the `type` name never appeared.
      return OnWidgetTopAgenda(
        id = id_1!!,
        title = title_1!!,
        active = active_1!!,
        type = type_1!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnWidgetTopAgenda,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("type")
      // Writes `rawValue` directly rather than through an adapter, mirroring the `nextString` read
      // in `fromJson`.
      writer.value(value.type.rawValue)
    }
  }
}
