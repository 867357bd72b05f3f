/*
 * Converts an OnWidgetCollection to and from the fields of a JSON object, leaving the object's
 * braces to the caller, so the reader must already be inside the object and the writer's output
 * must be wrapped. read asks selectName for each key against RESPONSE_NAMES, stores the value in a
 * local chosen by its index, and builds the object once a result outside 0 to 6 comes back. write
 * emits the same seven keys in list order. active, collection_id, id, title and type are required,
 * while subtitle and subtype may be null.
 */
package app.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.CollectionSubtype
import app.api.input.WidgetType

object CollectionAdapter {
  /**
   * Each name's position is the when branch in read that handles it, so inserting or reordering a
   * name means renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "active",
    "collection_id",
    "id",
    "subtitle",
    "subtype",
    "title",
    "type"
  )

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetCollection {
    var _active: Boolean? = null
    var _collectionId: String? = null
    var _id: String? = null
    var _subtitle: String? = null
    var _subtype: CollectionSubtype? = null
    var _title: String? = null
    var _type: WidgetType? = null
    // Keys may arrive in any order, for example a "title" key gives index 5 because it is sixth in
    // the list. When the loop ends, the !! checks throw NullPointerException if any required field
    // never appeared.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _collectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _subtype =
            NullableAdapter(SchemaTypes.collectionSubtypeAdapter).fromJson(reader, customScalarAdapters)
        5 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> {
          var safeValueOf = reader.nextString()!!
          // If safeValueOf returns null for the string, type falls back to UNKNOWN__ instead of
          // failing the parse.
          _type = WidgetType  .safeValueOf(safeValueOf) ?: WidgetType.UNKNOWN__
        }
        else -> return OnWidgetCollection(
            _active!!,
            _collectionId!!,
            _id!!,
            _subtitle,
            _subtype,
            _title!!,
            _type!!
        )
      }
    }
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnWidgetCollection
  ) {
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("collection_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.collection_id)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("subtype")
    NullableAdapter(SchemaTypes.collectionSubtypeAdapter).toJson(writer, customScalarAdapters, value.subtype)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    // type bypasses any adapter and is written as its rawValue string.
    writer.value(value.type.rawValue)
  }
}
