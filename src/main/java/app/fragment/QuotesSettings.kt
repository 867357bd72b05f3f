package app.fragment

/**
 * Pairs the response type name with the quote settings fragment parsed from the same object.
 */
data class QuotesSettings(
    val typename: String,
    val quoteSettingsFragment: QuoteSettings,
) {
    override fun toString(): String =
        "Quotes_settings(__typename=$typename, quoteSettingsFragment=$quoteSettingsFragment)"
}
