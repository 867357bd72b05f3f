/*
 * Holds the filter types, the current selection and an ordered list of option names that
 * FilterViewMapper turns into a pill bar.
 */
package app.mapping6

import app.filter2.SelectedFilterOptionViewItem
import ui.pillbar.FilterType

data class FilterParams2(
    val items: List<FilterType>,
    val selectedFilters: SelectedFilterOptionViewItem?,
    val filteringOptions: ArrayList<String>,
) {
    override fun toString(): String =
        "Params(items=$items, selectedFilters=$selectedFilters, filteringOptions=$filteringOptions)"
}
