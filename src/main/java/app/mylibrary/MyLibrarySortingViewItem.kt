/*
 * Sort options shown together with the option currently selected.
 */
package app.mylibrary

data class MyLibrarySortingViewItem(
    val items: List<SortItem>,
    val selectedItem: SortItem
)
