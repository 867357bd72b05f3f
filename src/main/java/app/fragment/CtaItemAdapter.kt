/*
 * Converts JSON objects to and from CtaItem values for the Apollo runtime. fromJson fills one
 * local per field, chosen by the index selectName returns from RESPONSE_NAMES, then builds the
 * CtaItem. toJson writes all eight fields back in the list's order. id, title and type are
 * required, while the text and image URL fields may be null.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.WidgetType

object CtaItemAdapter : Adapter<CtaItem> {
  /**
   * A name's position is the index that fromJson's when branches test. For example, "title" at
   * index 6 feeds the title local, so inserting a name means renumbering the branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "cta_text", "share_background_image_dark_url", "share_background_image_light_url", "share_image_url", "subtitle", "title", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CtaItem {
    var id: String? = null
    var cta_text: String? = null
    var share_background_image_dark_url: String? = null
    var share_background_image_light_url: String? = null
    var share_image_url: String? = null
    var subtitle: String? = null
    var title: String? = null
    var type: WidgetType? = null

    // Fields may arrive in any order; the loop ends once selectName returns a value other than 0
    // to 7.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> cta_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> share_background_image_dark_url = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)

        3 -> share_background_image_light_url = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)

        4 -> share_image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        5 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

        // type arrives as a raw string that safeValueOf maps to a WidgetType; a JSON null makes
        // the !! throw.
        7 -> type = WidgetType.safeValueOf(reader.nextString()!!)

        else -> break@loop
      }
    }
    // Only id, title and type are forced with !!, so lacking any of them throws here; missing
    // optional fields pass through as null.
    return CtaItem(
      id = id!!,
      cta_text = cta_text,
      share_background_image_dark_url = share_background_image_dark_url,
      share_background_image_light_url = share_background_image_light_url,
      share_image_url = share_image_url,
      subtitle = subtitle,
      title = title!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CtaItem,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("cta_text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_text)
    writer.name("share_background_image_dark_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.share_background_image_dark_url)
    writer.name("share_background_image_light_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.share_background_image_light_url)
    writer.name("share_image_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.share_image_url)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    // type is written as its rawValue string, the same form fromJson reads back.
    writer.value(value.type.rawValue)
  }
}
