/*
 * Metadata of one search: a string-to-string index map and the query id.
 */
package app.search

data class SearchMetadata(val indexes: Map<String, String>, val queryID: String)
