/*
 * Unwraps the required result object, passes it to QuotesSettingsWrapperAdapter, and writes it
 * back through the same adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QuotesSettingsWrapper
import app.graphql.UpdateQuotesSettingsData

object UpdateQuotesSettingsAdapter : Adapter<UpdateQuotesSettingsData> {
    val RESPONSE_NAMES = listOf("updateQuotesSettings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateQuotesSettingsData {
        var updateQuotesSettings: QuotesSettingsWrapper? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // This outer object is not buffered. The nullable field inside it is buffered by
            // QuotesSettingsWrapperAdapter, which keeps the rewind in QuotesSettingsAdapter
            // working.
            updateQuotesSettings = ObjectAdapter(QuotesSettingsWrapperAdapter, false).fromJson(reader, customScalarAdapters)
        }

        // The key must be present or !! throws, even though the wrapped quotes_settings value may
        // itself be null.
        return UpdateQuotesSettingsData(
            updateQuotesSettings = updateQuotesSettings!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateQuotesSettingsData
    ) {
        writer.name("updateQuotesSettings")
        ObjectAdapter(QuotesSettingsWrapperAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.updateQuotesSettings
        )
    }
}
