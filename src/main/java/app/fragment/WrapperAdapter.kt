package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

internal object WrapperAdapter : a<QuotesSettings> {
  /**
   * Only "__typename" is consumed by this loop; every other field belongs to the quote settings
   * fragment read after it.
   */
  override fun e(reader: d_2, customScalarAdapters: i_2): QuotesSettings {
    var typename: String? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> {
          typename = c_2.a.e(reader, customScalarAdapters) as String
          continue
        }
        else -> break
      }
    }

    // Rewinds the reader so the fragment adapter sees the whole object again, including fields
    // skipped while looking for "__typename".
    reader.w()
    val quoteSettingsFragment = QuoteSettingsAdapter.fromJson(reader, customScalarAdapters)

    // typename is required; an object without "__typename" throws here.
    return QuotesSettings(
        typename = typename!!,
        quoteSettingsFragment = quoteSettingsFragment
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: QuotesSettings,
  ) {
    writer.S0("__typename")
    c_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written into the same object right after "__typename", with no
    // nested key.
    QuoteSettingsAdapter.toJson(writer, customScalarAdapters, value.quoteSettingsFragment)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
