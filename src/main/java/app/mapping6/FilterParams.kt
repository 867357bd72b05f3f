/*
 * Pairs a mutable list of content items with optional selected filters.
 */
package app.mapping6

import app.filter2.SelectedFilterOptionViewItem

data class Params<T : ContentViewItem<*>>(
    val items: ArrayList<T>,
    val selectedFilters: SelectedFilterOptionViewItem?
)
