/*
 * Reads a QuotesSettings value from one JSON object in two passes: first the __typename string,
 * then, after rewinding, the whole object again through QuoteSettingsAdapter.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object WrapperAdapter : Adapter<QuotesSettings> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuotesSettings {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
          continue
        }
        else -> break
      }
    }

    // The first loop leaves the reader at the object's end; rewind returns it to the start so
    // QuoteSettingsAdapter sees every field.
    reader.rewind()
    val quoteSettingsFragment = QuoteSettingsAdapter.fromJson(reader, customScalarAdapters)

    return QuotesSettings(
        typename = typename!!,
        quoteSettingsFragment = quoteSettingsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuotesSettings,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment fields are written into the same object after __typename, not nested under a name.
    QuoteSettingsAdapter.toJson(writer, customScalarAdapters, value.quoteSettingsFragment)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
