/*
 * Holds one search response, its result items and query id, and provides a shared empty instance.
 */
package app.search2

import androidx.annotation.Keep

@Keep
data class SearchResultDataModel(
    val items: List<SearchResultItemDataModel>,
    val queryID: String
) {
    companion object {
        val EMPTY = SearchResultDataModel(
            items = emptyList(),
            queryID = ""
        )
    }
}
