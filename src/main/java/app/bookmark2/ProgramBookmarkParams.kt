/*
 * Pairs a program id with the bookmark state wanted for it.
 */
package app.bookmark2

data class ProgramBookmarkParams(val programId: String, val isBookmarked: Boolean) {
    override fun toString(): String = "Params(programId=$programId, isBookmarked=$isBookmarked)"
}
