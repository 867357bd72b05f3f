package app.fragment

import app.api.input.WidgetType
import app.util.JsonReaderHelpers
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

public object BannerAdapter : Adapter<Banner> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "active",
      "deeplink",
      "id",
      "title",
      "type",
      "url_mobile",
      "url_desktop"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Banner {
    var active: Boolean? = null
    var deeplink: String? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null
    var urlMobile: String? = null
    var urlDesktop: String? = null

    // Indices follow RESPONSE_NAMES; adding or reordering a name means updating these branches.
    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> active = Adapters.d.fromJson(reader, customScalarAdapters)
        1 -> deeplink = Adapters.f.fromJson(reader, customScalarAdapters)
        2 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        3 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
        4 -> {
          val rawValue = JsonReaderHelpers.readString(reader, "reader", customScalarAdapters,
              "customScalarAdapters")
          // Unknown widget types become UNKNOWN__ so the banner still parses.
          type = WidgetType.values().firstOrNull { it.rawValue == rawValue }
              ?: WidgetType.UNKNOWN__
        }
        5 -> urlMobile = Adapters.a.fromJson(reader, customScalarAdapters)
        6 -> urlDesktop = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only deeplink may be absent; any other missing field throws on its non-null assertion.
    return Banner(
        active = active!!,
        deeplink = deeplink,
        id = id!!,
        title = title!!,
        type = type!!,
        urlMobile = urlMobile!!,
        urlDesktop = urlDesktop!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Banner,
  ) {
    writer.S0("active")
    Adapters.d.toJson(writer, customScalarAdapters, value.active)
    writer.S0("deeplink")
    Adapters.f.toJson(writer, customScalarAdapters, value.deeplink)
    writer.S0("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.S0("title")
    Adapters.a.toJson(writer, customScalarAdapters, value.title)
    writer.S0("type")
    // The enum is written as its raw string, so an unknown type round-trips as UNKNOWN__'s
    // rawValue.
    writer.Q(value.type.rawValue)
    writer.S0("url_mobile")
    Adapters.a.toJson(writer, customScalarAdapters, value.urlMobile)
    writer.S0("url_desktop")
    Adapters.a.toJson(writer, customScalarAdapters, value.urlDesktop)
  }
}
