package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * resetPriroRio is non-null, so its absence is a parse failure.
 */
data class ResetPriroRioData(
    val resetPriroRio: ResetPriroRioResult
) : Mutation.Data {
    override fun toString(): String {
        return "Data(resetPriroRio=$resetPriroRio)"
    }
}
