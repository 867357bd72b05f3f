/*
 * History action that carries the filter options the user has selected.
 */
package app.navigation3

import app.filter2.FilterOption

data class FilterSelected(
    val selectedFilters: List<FilterOption>,
) : HistoryAction()
