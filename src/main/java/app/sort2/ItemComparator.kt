/*
 * Orders bookmarked items by the mode given at construction: mode 0 compares lower-cased titles,
 * and any other value compares a timestamp with the arguments swapped.
 */
package app.sort2

import app.bookmark2.BookmarkedItem
import app.ordering.OrderUtil
import java.util.Comparator

// Mode 0: title ascending (case-insensitive), 1: newest added first, 2: most recently played first.
class ItemComparator(private val mode: Int) : Comparator<BookmarkedItem> {

    override fun compare(left: BookmarkedItem, right: BookmarkedItem): Int {
        return when (mode) {
            0 -> OrderUtil.compareNullable(left.title.lowercase(), right.title.lowercase())
            // Passing right before left reverses the natural order, so an item added later sorts
            // ahead of one added earlier; any mode other than 0 or 1 falls through to the
            // last-played branch.
            1 -> OrderUtil.compareNullable(
                right.addedAt,
                left.addedAt
            )
            else -> OrderUtil.compareNullable(
                right.lastPlayed(), left.lastPlayed()
            )
        }
    }

}
