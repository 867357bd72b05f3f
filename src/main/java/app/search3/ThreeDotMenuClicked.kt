/*
 * Search event carrying the item whose three-dot menu was clicked.
 */
package app.search3

data class ThreeDotMenuClicked(val item: SearchItem) : SearchEvent2()
