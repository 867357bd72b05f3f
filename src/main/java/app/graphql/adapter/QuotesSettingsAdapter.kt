/*
 * Builds QuotesSettings from one object by reading its __typename first and then handing the whole
 * object to QuoteSettingsAdapter, so both parts come from the same fields. The rewind between the
 * two reads means the reader must be able to return to the object's start. The buffered
 * ObjectAdapter used in QuotesSettingsWrapperAdapter provides such a reader.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.QuoteSettingsAdapter
import app.graphql.QuotesSettings

object QuotesSettingsAdapter : Adapter<QuotesSettings> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuotesSettings {
        var typename: String? = null

        // Only __typename is listed. Whatever this loop passes over is read again by the fragment
        // adapter after the rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val quoteSettingsFragment: app.fragment.QuoteSettings = QuoteSettingsAdapter.fromJson(reader, customScalarAdapters)

        return QuotesSettings(
            __typename = typename!!,
            quoteSettingsFragment = quoteSettingsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuotesSettings
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        QuoteSettingsAdapter.RESPONSE_NAMES
        // No braces are written here. The fragment's fields go into the same object as __typename,
        // and the caller's ObjectAdapter opens and closes that object.
        QuoteSettingsAdapter.toJson(writer, customScalarAdapters, value.quoteSettingsFragment)
    }
}
