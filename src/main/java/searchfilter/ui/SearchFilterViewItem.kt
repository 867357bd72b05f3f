/*
 * Bundles the query, result counts, reset and filter-button state and three filter-option lists,
 * which getAllFilterOptions joins into one list.
 */
package searchfilter.ui

import ui.icon.IconConfig

data class SearchFilterViewItem(
    val query: String,
    val totalResultsCount: Int,
    val resultsCount: String,
    val isResetEnabled: Boolean,
    val formatFilterOptions: List<IconConfig>,
    val timeFilterOptions: List<IconConfig>,
    val typeFilterOptions: List<IconConfig>,
    val filterButtonText: String?,
    val filterButtonContentDescription: String,
    val availableFiltersForQuery: List<String>,
    val availableFiltersForFiltersSelected: List<String>,
    val isLoadingFilterResults: Boolean
) {
    /**
     * Builds a new list on each call in format, time, type order, so edits to the result leave
     * this item's own lists unchanged.
     */
    fun getAllFilterOptions() =
        arrayListOf<IconConfig>().apply {
            addAll(formatFilterOptions)
            addAll(timeFilterOptions)
            addAll(typeFilterOptions)
        }
}
