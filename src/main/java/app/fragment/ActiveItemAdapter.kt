/*
 * Converts JSON objects to and from OnWidgetPlaylist values for the Apollo runtime. fromJson fills
 * one local per field, picked by the index selectName returns from RESPONSE_NAMES, then builds the
 * result. toJson writes the same five fields back in a fixed order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

object ActiveItemAdapter : Adapter<OnWidgetPlaylist> {
  /**
   * Each name's position is the index the when branches in fromJson test, so reordering this list
   * means renumbering them.
   */
  val RESPONSE_NAMES: List<String> = listOf("active", "hash", "id", "title", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetPlaylist {
    var active_: Boolean? = null
    var hash: String? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null

    // Fields may arrive in any order; the loop ends once selectName returns a value other than 0
    // to 4.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active_ = BooleanAdapter.fromJson(reader, customScalarAdapters)

        1 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

        // type is read as a raw string and turned into a WidgetType by safeValueOf; a JSON null
        // fails on the !!.
        4 -> type = WidgetType.safeValueOf(reader.nextString()!!)

        else -> break@loop
      }
    }
    // Every field is required, so a missing one leaves its local null and the !! throws a
    // NullPointerException.
    return OnWidgetPlaylist(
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
    `value`: OnWidgetPlaylist,
  ) {
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
