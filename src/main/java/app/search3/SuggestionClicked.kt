/*
 * Search event carrying the chosen suggestion text and its list position.
 */
package app.search3

data class SuggestionClicked(val position: Int, val suggestion: String) : SearchEvent2()
