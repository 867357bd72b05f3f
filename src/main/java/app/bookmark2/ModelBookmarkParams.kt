/*
 * Pairs a bookmark model with the bookmark state wanted for it.
 */
package app.bookmark2

data class ModelBookmarkParams(val model: BookmarkModel, val isBookmarked: Boolean) {
    override fun toString(): String = "Params(model=$model, isBookmarked=$isBookmarked)"
}
