/*
 * Reads and writes the JSON of `OnWidgetSpotlightCarousel` through a companion object. `fromJson`
 * scans the five names `active`, `id`, `items`, `title` and `type` in any order. `items` is a list
 * decoded element by element through `ItemDetailsAdapter`, and `type` is matched against
 * `WidgetType` raw values, with `UNKNOWN__` as the fallback. Every field is required, so building
 * the result throws when any of them was not seen. `toJson` writes the five fields in the order of
 * `RESPONSE_NAMES`.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public abstract class SpotlightCarouselWidgetAdapter {
  public companion object : Adapter<OnWidgetSpotlightCarousel> {
    private val RESPONSE_NAMES: List<String> = listOf("active", "id", "items", "title", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnWidgetSpotlightCarousel {
      var active_1: Boolean? = null
      var id_1: String? = null
      var items_1: List<ItemDetails>? = null
      var title_1: String? = null
      var type_1: WidgetType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> active_1 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          // `false` is `ObjectAdapter`'s buffered flag, so each element object is read by
          // `ItemDetailsAdapter` straight from the stream.
          2 -> items_1 =
              ListAdapter(ObjectAdapter(ItemDetailsAdapter, false)).fromJson(reader, customScalarAdapters)
          3 -> title_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> {
            val rawValue_1 = reader.nextString()!!
            // The fold keeps the first `WidgetType` whose `rawValue` equals the string. For
            // example, if the second value matches, `found` becomes that value at step two and
            // every later step returns it unchanged. With no match, the fold ends with null.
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

      // Each `!!` throws a NullPointerException when its name did not appear in the object.
      return OnWidgetSpotlightCarousel(
        active = active_1!!,
        id = id_1!!,
        items = items_1!!,
        title = title_1!!,
        type = type_1!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnWidgetSpotlightCarousel,
    ) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("items")
      // Builds the same list-of-objects adapter as the read side, so items are written as an array
      // of `ItemDetailsAdapter` objects.
      ListAdapter(ObjectAdapter(ItemDetailsAdapter, false)).toJson(writer, customScalarAdapters, value.items)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      // Every unrecognised string became the single `UNKNOWN__` constant, so writing it back
      // yields `UNKNOWN__`'s `rawValue` rather than the string that was read.
      writer.value(value.type.rawValue)
    }
  }
}
