/*
 * Sorts item lists with an ItemComparator for its mode, and the companion keeps one shared
 * instance for each of modes 0, 1 and 2.
 */
package app.sort2

import app.bookmark2.BookmarkedItem
import app.sorting.SortStrategy

class ItemSorter(private val mode: Int) : SortStrategy {

    override fun sort(items: List<BookmarkedItem>): List<BookmarkedItem> {
        // Returns a new sorted list and leaves the input list as it was.
        return items.sortedWith(ItemComparator(mode))
    }

    companion object {
        val ALPHABETICAL = ItemSorter(0)
        val RECENTLY_ADDED = ItemSorter(1)
        val RECENTS = ItemSorter(2)
    }

}
