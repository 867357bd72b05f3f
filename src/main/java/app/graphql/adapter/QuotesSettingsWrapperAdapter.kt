/*
 * Handles an object whose single field may be null, turning it into a QuotesSettingsWrapper and
 * back. NullableAdapter passes a JSON null through as null. Otherwise a buffered ObjectAdapter
 * hands the object to QuotesSettingsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QuotesSettings
import app.graphql.QuotesSettingsWrapper

object QuotesSettingsWrapperAdapter : Adapter<QuotesSettingsWrapper> {
    val RESPONSE_NAMES = listOf("quotes_settings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuotesSettingsWrapper {
        var quotesSettings: QuotesSettings? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The true flag makes ObjectAdapter buffer the object, which lets
            // QuotesSettingsAdapter rewind it. No !! is applied, so a missing key also leaves
            // quotesSettings null.
            quotesSettings = NullableAdapter(ObjectAdapter(QuotesSettingsAdapter, true)).fromJson(reader, customScalarAdapters)
        }

        return QuotesSettingsWrapper(
            quotesSettings = quotesSettings
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuotesSettingsWrapper
    ) {
        writer.name("quotes_settings")
        NullableAdapter(ObjectAdapter(QuotesSettingsAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.quotesSettings
        )
    }
}
