/*
 * Pairs a list of available filter ids with a total result count.
 */
package app.search4

data class FilterResultsCount(
    val availableFiltersId: List<String>,
    val totalResults: Int
)
