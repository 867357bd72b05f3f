/*
 * Converts ItemDetails to and from a flat JSON object of eight fields, of which only hash is
 * required. toJson always writes all eight names in RESPONSE_NAMES order and emits null values
 * through the nullable adapters. fromJson reads the fields back in any order by list index.
 * release_date is the only non-string field, and it goes through the same Instant adapter in both
 * directions, so output from toJson parses back.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

object ItemDetailsAdapter : Adapter<ItemDetails> {
  /**
   * This order and the numbered branches in fromJson must change together. For example, "cta_url"
   * at index 6 fills ctaUrl.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "subtitle",
      "release_date",
      "hash",
      "caption",
      "title",
      "cta_label",
      "cta_url",
      "image_url"
  )


  /**
   * Writes name/value pairs only, so the caller must already have begun the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemDetails
  ) {
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("release_date")
    // release_date goes through ScalarAdapter.valueAdapter wrapped by c_2.b, the same pairing the
    // reader uses, so an Instant round-trips through one adapter.
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.release_date)
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("cta_label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_label)
    writer.name("cta_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_url)
    writer.name("image_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_url)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ItemDetails {
    var subtitle: String? = null
    var releaseDate: Instant? = null
    var hash: String? = null
    var caption: String? = null
    var title: String? = null
    var ctaLabel: String? = null
    var ctaUrl: String? = null
    var imageUrl: String? = null
    // A repeated key overwrites the earlier value. The loop stops at the first selectName result
    // that has no branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> releaseDate = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        2 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> ctaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a hash key, the `!!` throws NullPointerException. So an empty object fails, while
    // any set of keys that includes hash succeeds.
    return ItemDetails(subtitle = subtitle, release_date = releaseDate, hash = hash!!, caption = caption,
        title = title, cta_label = ctaLabel, cta_url = ctaUrl, image_url = imageUrl)}
}
