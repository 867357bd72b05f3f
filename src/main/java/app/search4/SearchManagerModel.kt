/*
 * Snapshot of search state: result counts default to zero and every filter list to empty, so a
 * model built from a query alone carries no filters.
 */
package app.search4

data class SearchManagerModel(
    val query: String,
    val allResultsCount: Int = 0,
    val filteredResultsCount: Int = 0,
    val clearQueryReason: SearchAnalyticsAction? = null,
    val filters: List<SearchFilter> = emptyList(),
    val selectedFilters: List<SearchFilter> = emptyList(),
    val availableFiltersForQuery: List<SearchFilter> = emptyList(),
    val availableFiltersForFiltersSelected: List<SearchFilter> = emptyList(),
)
