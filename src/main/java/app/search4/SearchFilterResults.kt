/*
 * Maps each search filter model to its result-count sets for a query.
 */
package app.search4

import app.search.SearchFilterModel

data class SearchFilterResults(
    val query: String,
    val filterMap: Map<SearchFilterModel, Set<FilterResultsCount>>
)
