/*
 * Inputs to SearchFilterMapper.toViewItem: query text, result count, all filter entries, selected
 * entries and two availability lists.
 */
package searchfilter.ui

import searchfilter.model.SearchFilterEntry

data class Params(
    val query: String,
    val resultsCount: Int,
    val filtersModel: List<SearchFilterEntry>,
    val selectedFilters: List<SearchFilterEntry>,
    val availableFiltersForQuery: List<SearchFilterEntry>,
    val availableFiltersForFiltersSelected: List<SearchFilterEntry>
)
