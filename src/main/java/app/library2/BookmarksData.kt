/*
 * Holds one bookmarks screen snapshot: saved series and sessions, a callout flag, the selected
 * filter and sort, and a scroll event id. As a data class it gets value equality and copy.
 */
package app.library2

import app.sorting2.SortingOptionViewItem
import app.util.optional.Optional2

data class BookmarksData(
    val bookmarkedSeries: List<Any>,
    val bookmarkedSessions: List<Any>,
    val shouldShowNewSavedMySessionsCallout: Boolean,
    val selectedFilter: Optional2<*>,
    val selectedSort: SortingOptionViewItem,
    val scrollEventId: Int,
) {
    /**
     * Starts with "Data(" rather than the class name, then lists every field in declaration order.
     */
    override fun toString(): String = buildString {
        append("Data(")
        append("bookmarkedSeries=$bookmarkedSeries, ")
        append("bookmarkedSessions=$bookmarkedSessions, ")
        append("shouldShowNewSavedMySessionsCallout=$shouldShowNewSavedMySessionsCallout, ")
        append("selectedFilter=$selectedFilter, ")
        append("selectedSort=$selectedSort, ")
        append("scrollEventId=$scrollEventId")
        append(")")
    }
}
