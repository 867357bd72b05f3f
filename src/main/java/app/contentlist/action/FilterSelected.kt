/*
 * Action carrying every filter option the user currently has selected.
 */
package app.contentlist.action

import app.filter2.SelectedFilterOptionViewItem

data class FilterSelected(val selectedFilters: List<SelectedFilterOptionViewItem>) : ContentAction()
