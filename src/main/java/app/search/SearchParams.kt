/*
 * Parameters of one chosen search result: object id, query text, position and query id.
 */
package app.search

data class Params(val objectID: String, val query: String, val position: Int, val queryID: String)
