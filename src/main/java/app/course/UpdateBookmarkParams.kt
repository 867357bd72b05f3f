/*
 * Pairs a BookmarkModel with the isBookmarked value that UpdateBookmarkStatusUseCase passes on.
 */
package app.course

import app.bookmark2.BookmarkModel

internal data class UpdateBookmarkParams(val bookmarkModel: BookmarkModel, val isBookmarked: Boolean) {
    override fun toString() = "Params(bookmarkModel=$bookmarkModel, isBookmarked=$isBookmarked)"
}
