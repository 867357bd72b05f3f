package app.graphql

/**
 * Holds the message returned by resetPriroRio.
 */
data class ResetPriroRioResult(
    val message: String
) {
    override fun toString(): String {
        return "ResetPriroRio(message=$message)"
    }
}
