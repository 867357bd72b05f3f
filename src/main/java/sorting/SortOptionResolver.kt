/*
 * Maps each SortOrder to the SortStrategy of matching meaning and returns the new list that
 * strategy's sortedWith call produces, leaving the input list unchanged.
 */
package sorting

import app.content.target.SortOrder
import sorter.SavedSessionsSortingProcessor

/**
 * Sorts items according to a [SortOrder].
 */
class SortOptionResolver : SavedSessionsSortingProcessor {
    override fun sort(option: Enum<*>, items: List<Any>) = when (option as SortOrder) {
        SortOrder.Recents -> SortStrategy.recents
        SortOrder.Alphabetical -> SortStrategy.alphabetical
        SortOrder.RecentlyAdded -> SortStrategy.recentlyAdded
    }.sort(items)
}
