package app.graphql

import hh.t_2

/**
 * Response payload listing every content item that was reset.
 */
data class ResetStandardContentData(
    val resetStandardContent: List<ResetStandardContent>
) : t_2 {
    override fun toString(): String = "Data(resetStandardContent=$resetStandardContent)"
}
