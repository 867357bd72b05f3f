/*
 * Mutation result root holding the list of reset items; toString labels it Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class ResetStandardContentData(
    val resetStandardContent: List<ResetStandardContent>
) : Mutation.Data {
    override fun toString(): String = "Data(resetStandardContent=$resetStandardContent)"
}
