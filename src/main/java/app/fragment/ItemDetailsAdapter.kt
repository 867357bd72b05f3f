package app.fragment

import app.scalar.ScalarAdapter
import app.time.Timestamp
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object ItemDetailsAdapter : a<ItemDetails> {
  /**
   * The branch numbers in e() follow this order exactly. "hash" at index 2 is the only required
   * field.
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


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: ItemDetails
  ) {
    // The writer emits every field in list order, including null ones, unlike the reader, which
    // tolerates absent keys.
    writer.S0("subtitle")
    c_2.f.b(writer, customScalarAdapters, value.subtitle)
    writer.S0("release_date")
    // release_date goes through ScalarAdapter.valueAdapter wrapped by c_2.b, the same pairing the
    // reader uses, so a Timestamp round-trips through one adapter.
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.releaseDate)
    writer.S0("hash")
    c_2.a.b(writer, customScalarAdapters, value.hash)
    writer.S0("caption")
    c_2.f.b(writer, customScalarAdapters, value.caption)
    writer.S0("title")
    c_2.f.b(writer, customScalarAdapters, value.title)
    writer.S0("cta_label")
    c_2.f.b(writer, customScalarAdapters, value.ctaLabel)
    writer.S0("cta_url")
    c_2.f.b(writer, customScalarAdapters, value.ctaUrl)
    writer.S0("image_url")
    c_2.f.b(writer, customScalarAdapters, value.imageUrl)
  }

  override fun e(reader: d_2,
      customScalarAdapters: i_2): ItemDetails {
    var subtitle: String? = null
    var releaseDate: Timestamp? = null
    var hash: String? = null
    var caption: String? = null
    var title: String? = null
    var ctaLabel: String? = null
    var ctaUrl: String? = null
    var imageUrl: String? = null
    // Unlisted keys or the end of input give a non-matching index, which breaks the loop.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> subtitle = c_2.f.e(reader, customScalarAdapters)
        1 -> releaseDate = c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        2 -> hash = c_2.a.e(reader, customScalarAdapters)
        3 -> caption = c_2.f.e(reader, customScalarAdapters)
        4 -> title = c_2.f.e(reader, customScalarAdapters)
        5 -> ctaLabel = c_2.f.e(reader, customScalarAdapters)
        6 -> ctaUrl = c_2.f.e(reader, customScalarAdapters)
        7 -> imageUrl = c_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only hash is forced with `!!`, so a payload without "hash" throws. Every other field
    // defaults to null.
    return ItemDetails(subtitle = subtitle, releaseDate = releaseDate, hash = hash!!, caption = caption,
        title = title, ctaLabel = ctaLabel, ctaUrl = ctaUrl, imageUrl = imageUrl)}
}
