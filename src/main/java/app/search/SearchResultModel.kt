/*
 * Identifies one search hit by its id and an integer algoliaIndex.
 */
package app.search

data class SearchResultModel(@JvmField val algoliaIndex: Int, @JvmField val id: String)
