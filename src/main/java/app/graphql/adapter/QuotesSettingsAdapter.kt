package app.graphql.adapter

import app.fragment.QuoteSettingsAdapter
import app.fragment.QuoteSettingsFragment
import app.graphql.QuotesSettings
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Builds QuotesSettings from "__typename" and a QuoteSettingsFragment read from the same object.
 */
object QuotesSettingsAdapter : a<QuotesSettings> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): QuotesSettings {
        var typename: String? = null

        // Only "__typename" is consumed here; the fragment's keys are skipped over until the
        // rewind.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.e(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.w()
        val quoteSettingsFragment: QuoteSettingsFragment = QuoteSettingsAdapter.fromJson(reader, customScalarAdapters)

        // Without "__typename" this throws even when the fragment parsed.
        return QuotesSettings(
            __typename = typename!!,
            quoteSettingsFragment = quoteSettingsFragment
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: QuotesSettings
    ) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // This expression's value is unused; toJson writes the fragment keys into the current
        // object after "__typename".
        QuoteSettingsAdapter.RESPONSE_NAMES
        QuoteSettingsAdapter.toJson(writer, customScalarAdapters, value.quoteSettingsFragment)
    }
}
