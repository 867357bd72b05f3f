/*
 * Filter action carrying a list of selected filters, compared by value.
 */
package app.library2

data class FilterSelected(
    val selectedFilters: List<Any>,
) : FilterAction()
