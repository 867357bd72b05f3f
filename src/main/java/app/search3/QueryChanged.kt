/*
 * Search event carrying the new query text as a string.
 */
package app.search3

data class QueryChanged(val query: String) : SearchEvent2()
