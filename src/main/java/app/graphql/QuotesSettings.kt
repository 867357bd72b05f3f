/*
 * Quote settings object: its __typename plus the QuoteSettings fragment, printed under the name
 * Quotes_settings.
 */
package app.graphql

import app.fragment.QuoteSettings

data class QuotesSettings(
    val __typename: String,
    val quoteSettingsFragment: QuoteSettings
) {
    override fun toString(): String =
        "Quotes_settings(__typename=$__typename, quoteSettingsFragment=$quoteSettingsFragment)"
}
