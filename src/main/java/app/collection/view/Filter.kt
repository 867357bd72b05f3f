/*
 * Filter bar state: whether it shows, the selected item, all choices and a name.
 */
package app.collection.view

data class Filter(
    val isFilterVisible: Boolean,
    val selected: FilterItem,
    val items: List<FilterItem>,
    val filterName: String,
)
