package app.fragment

import app.api.input.WidgetType
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Four-field mapping for ItemSummary; all four are required when the loop ends.
 */
object ItemSummaryAdapter : a<ItemSummary> {
  val RESPONSE_NAMES: List<String> = listOf("active", "id", "title", "type")

  override fun e(reader: d_2, customScalarAdapters: i_2):
      ItemSummary {
    var active: Boolean? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> active = c_2.d.e(reader, customScalarAdapters)
        1 -> id = c_2.a.e(reader, customScalarAdapters)
        2 -> title = c_2.a.e(reader, customScalarAdapters)
        3 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.z()!!
          type = WidgetType.values().find {
            it.rawValue == rawValue
          } ?: WidgetType.UNKNOWN__
        }
        else -> return ItemSummary(
          active = active!!,
          id = id!!,
          title = title!!,
          type = type!!
        )
      }
    }
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    value: ItemSummary
  ) {
    writer.S0("active")
    c_2.d.b(writer, customScalarAdapters, value.active)

    writer.S0("id")
    c_2.a.b(writer, customScalarAdapters, value.id)

    writer.S0("title")
    c_2.a.b(writer, customScalarAdapters, value.title)

    writer.S0("type")
    writer.Q(value.type.rawValue)
  }
}
