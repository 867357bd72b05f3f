/*
 * Converts OnWidgetImage values to and from JSON objects for Apollo. fromJson reads the fields by
 * name, in any order, into local variables and then builds the object, failing if a required field
 * never appeared. toJson writes all seven fields in a fixed order into an object its caller has
 * already opened. The type field is an enum carried as its raw string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

public object BannerAdapter : Adapter<OnWidgetImage> {
  /**
   * Order matters: selectName returns a position in this list, and each position selects one
   * branch of fromJson's when.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "active",
      "deeplink",
      "id",
      "title",
      "type",
      "url_mobile",
      "url_desktop"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWidgetImage {
    var active: Boolean? = null
    var deeplink: String? = null
    var id: String? = null
    var title: String? = null
    var type: WidgetType? = null
    var urlMobile: String? = null
    var urlDesktop: String? = null

    // The loop stops on any index not handled below, such as -1 from selectName.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> deeplink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> {
          val rawValue = reader.nextString()!!
          // A raw string that matches no WidgetType rawValue, for example a new server value,
          // becomes UNKNOWN__ instead of failing.
          type = WidgetType.values().firstOrNull { it.rawValue == rawValue }
              ?: WidgetType.UNKNOWN__
        }
        5 -> urlMobile = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> urlDesktop = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Every field except deeplink is required; if one never appeared, its !! throws a
    // NullPointerException here.
    return OnWidgetImage(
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
    `value`: OnWidgetImage,
  ) {
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("deeplink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deeplink)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    // Written as the enum's raw string, mirroring how fromJson reads it.
    writer.value(value.type.rawValue)
    writer.name("url_mobile")
    StringAdapter.toJson(writer, customScalarAdapters, value.urlMobile)
    writer.name("url_desktop")
    StringAdapter.toJson(writer, customScalarAdapters, value.urlDesktop)
  }
}
