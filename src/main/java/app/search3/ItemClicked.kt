/*
 * Search event carrying the clicked item and its list position.
 */
package app.search3

data class ItemClicked(val position: Int, val item: SearchItem) : SearchEvent2()
