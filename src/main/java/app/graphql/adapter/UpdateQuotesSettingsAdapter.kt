package app.graphql.adapter

import app.graphql.QuotesSettingsWrapper
import app.graphql.UpdateQuotesSettingsData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads the payload of the "updateQuotesSettings" response and writes it back under the same key.
 */
object UpdateQuotesSettingsAdapter : a<UpdateQuotesSettingsData> {
    val RESPONSE_NAMES = listOf("updateQuotesSettings")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): UpdateQuotesSettingsData {
        var updateQuotesSettings: QuotesSettingsWrapper? = null

        // A repeated key overwrites the earlier value; only the last one is kept.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            updateQuotesSettings = c_2.c(QuotesSettingsWrapperAdapter, false).e(reader, customScalarAdapters)
        }

        // The payload is required, so its absence throws at the !! below.
        return UpdateQuotesSettingsData(
            updateQuotesSettings = updateQuotesSettings!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UpdateQuotesSettingsData
    ) {
        writer.S0("updateQuotesSettings")
        c_2.c(QuotesSettingsWrapperAdapter, false).b(
            writer,
            customScalarAdapters,
            value.updateQuotesSettings
        )
    }
}
