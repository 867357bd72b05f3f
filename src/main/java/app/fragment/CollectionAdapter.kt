package app.fragment

import app.api.adapter.SchemaTypes
import app.api.input.CollectionSubtype
import app.api.input.WidgetType
import app.cache.query.CommonUtils
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads and writes the collection widget. Subtitle and subtype are optional; every other field is
 * required.
 */
object CollectionAdapter {
  /**
   * Indices must match the when branches in read.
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

  /**
   * A required key that is absent makes its !! throw when the object ends.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetCollection {
    var _active: Boolean? = null
    var _collectionId: String? = null
    var _id: String? = null
    var _subtitle: String? = null
    var _subtype: CollectionSubtype? = null
    var _title: String? = null
    var _type: WidgetType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _active = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _collectionId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _subtitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Subtype uses a schema enum adapter wrapped as nullable, so a JSON null stays null.
        4 -> _subtype =
            Adapters.nullable(SchemaTypes.collectionSubtypeAdapter).fromJson(reader, customScalarAdapters)
        5 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Text that does not match any WidgetType falls back to UNKNOWN__ instead of throwing.
        6 -> {
          var safeValueOf = CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters,
            "customScalarAdapters")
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
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("collection_id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("subtitle")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("subtype")
    Adapters.nullable(SchemaTypes.collectionSubtypeAdapter).toJson(writer, customScalarAdapters, value.subtype)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
