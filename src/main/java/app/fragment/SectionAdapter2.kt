/*
 * Converts an OnWidgetCarousel to and from the fields of a JSON object, leaving the object's
 * braces to the caller. read matches each key against RESPONSE_NAMES with selectName, stores the
 * value in a local by its index, and returns the carousel once selectName gives a result outside 0
 * to 6. items is a list whose elements are handed to CaptionAdapter through ObjectAdapter, so the
 * same reader and writer pass through both adapters. write emits the seven keys in list order,
 * with hide_progress_on_cards last.
 */
package app.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

object SectionAdapter2 {
  /**
   * Each name's position is the branch index read uses, so hide_progress_on_cards, the seventh
   * entry, is handled by branch 6.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "active",
    "id",
    "items",
    "subtitle",
    "title",
    "type",
    "hide_progress_on_cards"
  )

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetCarousel {
    var _active: Boolean? = null
    var _id: String? = null
    var _items: List<Item2>? = null
    var _subtitle: String? = null
    var _title: String? = null
    var _type: WidgetType? = null
    var _hideProgressOnCards: Boolean? = null
    // When the loop ends, active, id, items, title and type must have been read or the !! checks
    // throw, while subtitle and hide_progress_on_cards stay null if absent.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each list element is read as a whole object by CaptionAdapter.
        2 -> _items =
            ListAdapter(ObjectAdapter(CaptionAdapter, false)).fromJson(reader,
                customScalarAdapters)
        3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> {
          var safeValueOf = reader.nextString()!!
          // A type string for which safeValueOf returns null becomes UNKNOWN__.
          _type = WidgetType  .safeValueOf(safeValueOf) ?: WidgetType.UNKNOWN__
        }
        6 -> _hideProgressOnCards = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return OnWidgetCarousel(
            _active!!,
            _id!!,
            _items!!,
            _subtitle,
            _title!!,
            _type!!,
            _hideProgressOnCards
        )
      }
    }
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnWidgetCarousel
  ) {
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("items")
    // Items are written through the same ListAdapter, ObjectAdapter and CaptionAdapter chain used
    // to read them, so both directions agree on the item shape.
    ListAdapter(ObjectAdapter(CaptionAdapter, false)).toJson(writer,
        customScalarAdapters, value.items)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    writer.value(value.type.rawValue)
    writer.name("hide_progress_on_cards")
    // The key is emitted unconditionally, so a null hide_progress_on_cards still appears in the
    // output.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hide_progress_on_cards)
  }
}
