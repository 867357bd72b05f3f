/*
 * One sort option: an identifier paired with its display title.
 */
package app.mylibrary

data class SortItem(
    val id: String,
    val title: String
)
