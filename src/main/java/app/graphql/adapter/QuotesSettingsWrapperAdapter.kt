package app.graphql.adapter

import app.graphql.QuotesSettings
import app.graphql.QuotesSettingsWrapper
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Wraps "quotes_settings", which may be null or absent.
 */
object QuotesSettingsWrapperAdapter : a<QuotesSettingsWrapper> {
    val RESPONSE_NAMES = listOf("quotes_settings")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): QuotesSettingsWrapper {
        var quotesSettings: QuotesSettings? = null

        while (reader.I0(RESPONSE_NAMES) == 0) {
            // The value is wrapped with c_2.b, so a JSON null gives a null QuotesSettings instead
            // of an error.
            quotesSettings = c_2.b(c_2.c(QuotesSettingsAdapter, true)).e(reader, customScalarAdapters)
        }

        // No !! is used here, so an object without the key also yields null quotesSettings.
        return QuotesSettingsWrapper(
            quotesSettings = quotesSettings
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: QuotesSettingsWrapper
    ) {
        writer.S0("quotes_settings")
        c_2.b(c_2.c(QuotesSettingsAdapter, true)).b(
            writer,
            customScalarAdapters,
            value.quotesSettings
        )
    }
}
