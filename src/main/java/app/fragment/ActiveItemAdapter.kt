package app.fragment

import app.api.adapter.Adapter
import app.api.adapter.Adapters
import app.api.adapter.CustomScalarAdapters
import app.api.input.WidgetType
import app.api.json.JsonReader
import app.api.json.JsonWriter

object ActiveItemAdapter : Adapter<ActiveItem> {
  /**
   * Indexes into this list are what selectName returns, so the when branches below must follow
   * this exact order.
   */
  val RESPONSE_NAMES: List<String> = listOf("active", "hash", "id", "title", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveItem {
    var active_: Boolean? = null
    var hash: String? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null

    // Stops at the first name not in RESPONSE_NAMES, which is also how the end of the object is
    // reached.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active_ = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)

        1 -> hash = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        // The raw string goes through safeValueOf, and a JSON null fails here at the non-null
        // assertion.
        4 -> type = WidgetType.safeValueOf(reader.nextString()!!)

        else -> break@loop
      }
    }
    // Any of the five keys missing from the JSON makes its assertion throw, since every field is
    // required.
    return ActiveItem(
      active = active_!!,
      hash = hash!!,
      id = id!!,
      title = title!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveItem,
  ) {
    writer.name("active")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("hash")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    // Writes rawValue so that fromJson can read the same text back through safeValueOf.
    writer.value(value.type.rawValue)
  }
}
