package app.fragment

import app.api.input.WidgetType
import app.cache.query.CommonUtils
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public abstract class BarDetailAdapter : a<OnWidgetCta> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "active", "type")

    @JvmStatic
    public fun fromJson(reader: d_2, customScalarAdapters: i_2): OnWidgetCta {
      var id: String? = null
      var title: String? = null
      var active: Boolean? = null
      var type: WidgetType? = null

      // Reading ends at the first index outside RESPONSE_NAMES; all four fields are required
      // afterwards.
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> id = c_2.a.e(reader, customScalarAdapters) as String?
          1 -> title = c_2.a.e(reader, customScalarAdapters) as String?
          2 -> active = c_2.d.e(reader, customScalarAdapters) as Boolean?
          3 -> {
            // The type text must be non-null before the enum lookup is attempted.
            val rawValue = CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters, "customScalarAdapters")
            // Raw values without a matching constant map to UNKNOWN__
            type = WidgetType.values().firstOrNull { it.rawValue == rawValue } ?: WidgetType.UNKNOWN__
          }
          else -> {
            // Any missing id, title, active or type throws a NullPointerException on construction.
            return OnWidgetCta(
                id = id!!,
                title = title!!,
                active = active!!,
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
      `value`: OnWidgetCta,
    ) {
      writer.S0("id")
      val stringAdapter = c_2.a
      stringAdapter.b(writer, customScalarAdapters, value.id)
      writer.S0("title")
      stringAdapter.b(writer, customScalarAdapters, value.title)
      writer.S0("active")
      c_2.d.b(writer, customScalarAdapters, value.active)
      writer.S0("type")
      // Written as raw text, so a round trip keeps known values; UNKNOWN__ writes its own raw
      // value.
      writer.Q(value.type.rawValue)
    }
  }
}
