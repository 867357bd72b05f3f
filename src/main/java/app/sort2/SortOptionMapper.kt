/*
 * Turns a saved-sessions sort option into the matching shared ItemSorter and returns the list that
 * sorter produces.
 */
package app.sort2

import app.bookmark2.BookmarkedItem
import app.content.target.ListSortOrder
import app.sorting.SavedSessionsSortingProcessor

class SortOptionMapper : SavedSessionsSortingProcessor {

    override fun sortItems(option: Enum<*>, items: List<BookmarkedItem>): List<BookmarkedItem> {
        // Any option that is not a ListSortOrder fails this cast with a ClassCastException before
        // any sorting happens.
        val sortOptionEnum = option as ListSortOrder

        val sorter = when (sortOptionEnum) {
            ListSortOrder.RecentlyAdded -> ItemSorter.RECENTLY_ADDED
            ListSortOrder.Recents -> ItemSorter.RECENTS
            ListSortOrder.Alphabetical -> ItemSorter.ALPHABETICAL
        }

        return sorter.sort(items)
    }

}
