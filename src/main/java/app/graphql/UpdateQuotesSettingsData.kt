package app.graphql

import hh.t_2

/**
 * Response payload for the quote settings update; field is non-null.
 */
data class UpdateQuotesSettingsData(
    val updateQuotesSettings: UpdateQuotesSettings
) : t_2 {
    override fun toString(): String = "Data(updateQuotesSettings=$updateQuotesSettings)"
}
