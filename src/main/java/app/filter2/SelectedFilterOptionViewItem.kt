/*
 * Carries a list of FilterOption values, compared by list contents.
 */
package app.filter2

data class SelectedFilterOptionViewItem(
    val items: List<FilterOption>
)
