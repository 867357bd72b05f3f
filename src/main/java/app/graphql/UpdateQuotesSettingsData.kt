/*
 * Mutation result root for updateQuotesSettings; toString labels it Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateQuotesSettingsData(
    val updateQuotesSettings: QuotesSettingsWrapper
) : Mutation.Data {
    override fun toString(): String = "Data(updateQuotesSettings=$updateQuotesSettings)"
}
