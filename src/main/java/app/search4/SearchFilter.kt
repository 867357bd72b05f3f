/*
 * Holds a filter's id, its display title and its filter category.
 */
package app.search4

data class SearchFilter(
    val id: String,
    val title: String,
    val type: SearchFilterType
)
