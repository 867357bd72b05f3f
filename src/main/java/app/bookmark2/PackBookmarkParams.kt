/*
 * Pairs a pack id with the bookmark state wanted for it.
 */
package app.bookmark2

data class PackBookmarkParams(val packId: String, val isBookmarked: Boolean) {
    override fun toString(): String = "Params(packId=$packId, isBookmarked=$isBookmarked)"
}
