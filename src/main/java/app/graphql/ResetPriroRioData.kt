package app.graphql

import app.network.apollo.ResponseBody

/**
 * resetPriroRio is non-null, so its absence is a parse failure.
 */
data class ResetPriroRioData(
    val resetPriroRio: ResetPriroRioResult
) : ResponseBody {
    override fun toString(): String {
        return "Data(resetPriroRio=$resetPriroRio)"
    }
}
