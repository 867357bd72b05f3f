/*
 * Input for FilterPillMapper, holding the library items and the optional selected filters. Its
 * toString prints the label Params rather than the class name.
 */
package app.filters

import app.filter2.SelectedFilterOptionViewItem
import app.mylibrary.MyLibrarySeriesViewItem

data class SearchParams(
    val items: ArrayList<MyLibrarySeriesViewItem>,
    val selectedFilters: SelectedFilterOptionViewItem?,
) {
    override fun toString(): String = "Params(items=$items, selectedFilters=$selectedFilters)"
}
