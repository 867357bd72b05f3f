/*
 * Converts a WidgetButtonBar to and from JSON through static companion functions. fromJson stores
 * each field as its name arrives, in any order, and builds the object once the reader reports no
 * more listed names. toJson writes the same five names back in list order. Bar items pass through
 * DeeplinkAdapter inside nullable list and object wrappers, and the type travels as its raw
 * string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public abstract class BarAdapter : Adapter<WidgetButtonBar> {
  public companion object {
    /**
     * Each name's position is the index selectName returns, so the when branches below must follow
     * this order; for example, a "title" key gives 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "active",
        "bar_items",
        "id",
        "title",
        "type",
    )

    @JvmStatic
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetButtonBar {
      var active: Boolean? = null
      var barItems: List<BarItem>? = null
      var id: String? = null
      var title: String? = null
      var type: WidgetType? = null

      while (true) {
        // Any index outside 0 to 4 ends the loop through the else branch; a key repeated in the
        // input overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
          1 -> barItems = NullableAdapter(ListAdapter(ObjectAdapter(DeeplinkAdapter, false))).fromJson(reader,
              customScalarAdapters) as List<BarItem>?
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          4 -> {
            val rawValue = reader.nextString()!!
            // Raw values without a matching constant map to UNKNOWN__
            type = WidgetType.values().firstOrNull { it.rawValue == rawValue } ?: WidgetType.UNKNOWN__
          }
          else -> {
            // A missing active, id, title or type is still null here and makes its !! throw a
            // NullPointerException; only barItems may be absent.
            return WidgetButtonBar(
                active = active!!,
                barItems = barItems,
                id = id!!,
                title = title!!,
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
      `value`: WidgetButtonBar,
    ) {
      // Writes only name and value pairs; no beginObject or endObject is issued here.
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("bar_items")
      NullableAdapter(ListAdapter(ObjectAdapter(DeeplinkAdapter, false))).toJson(writer, customScalarAdapters, value.barItems)
      writer.name("id")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      stringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      writer.value(value.type.rawValue)
    }
  }
}
