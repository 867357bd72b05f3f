/*
 * Action carrying the sort item the user picked from the options.
 */
package app.contentlist.action

import app.mylibrary.SortItem

data class SortingSelected(val selectedSorting: SortItem) : ContentAction()
