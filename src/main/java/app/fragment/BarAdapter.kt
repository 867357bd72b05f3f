package app.fragment

import app.api.input.WidgetType
import app.cache.query.CommonUtils
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public abstract class BarAdapter : a<WidgetButtonBar> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf(
        "active",
        "bar_items",
        "id",
        "title",
        "type",
    )

    @JvmStatic
    public fun fromJson(reader: d_2, customScalarAdapters: i_2): WidgetButtonBar {
      var active: Boolean? = null
      var barItems: List<BarItem>? = null
      var id: String? = null
      var title: String? = null
      var type: WidgetType? = null

      while (true) {
        // The index follows RESPONSE_NAMES, which is ordered alphabetically, so a new field must
        // be placed by name and the branch numbers shifted to match.
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> active = c_2.d.e(reader, customScalarAdapters) as Boolean?
          1 -> barItems = c_2.b(c_2.a(c_2.c(DeeplinkAdapter, false))).e(reader,
              customScalarAdapters) as List<BarItem>?
          2 -> id = c_2.a.e(reader, customScalarAdapters) as String?
          3 -> title = c_2.a.e(reader, customScalarAdapters) as String?
          4 -> {
            val rawValue = CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters, "customScalarAdapters")
            // Raw values without a matching constant map to UNKNOWN__
            type = WidgetType.values().firstOrNull { it.rawValue == rawValue } ?: WidgetType.UNKNOWN__
          }
          else -> {
            // active, id, title and type are required; only barItems may be missing.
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
      writer: e_2,
      customScalarAdapters: i_2,
      `value`: WidgetButtonBar,
    ) {
      writer.S0("active")
      c_2.d.b(writer, customScalarAdapters, value.active)
      writer.S0("bar_items")
      c_2.b(c_2.a(c_2.c(DeeplinkAdapter, false))).b(writer, customScalarAdapters, value.barItems)
      writer.S0("id")
      val stringAdapter = c_2.a
      stringAdapter.b(writer, customScalarAdapters, value.id)
      writer.S0("title")
      stringAdapter.b(writer, customScalarAdapters, value.title)
      writer.S0("type")
      // The enum goes out as its raw text; an UNKNOWN__ value writes back the placeholder's raw
      // value, not the text originally received.
      writer.Q(value.type.rawValue)
    }
  }
}
