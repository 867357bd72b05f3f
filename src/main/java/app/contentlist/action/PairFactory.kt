/*
 * Stateless function object that pairs a filter Optional2 with a sort option, producing the Pair
 * shape that ActionHandler index 0 destructures.
 */
package app.contentlist.action

import app.sorting2.SortingOptionViewItem
import app.util.optional.Optional2

object PairFactory : (Optional2, SortingOptionViewItem) -> Pair<Optional2, SortingOptionViewItem> {
    override fun invoke(selectedFilter: Optional2, selectedSort: SortingOptionViewItem): Pair<Optional2, SortingOptionViewItem> {
        return selectedFilter to selectedSort
    }
}
