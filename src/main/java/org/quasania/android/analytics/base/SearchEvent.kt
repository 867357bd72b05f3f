/*
 * Search analytics events; selecting a result records its object, position and query IDs.
 */
package org.quasania.android.analytics.base

sealed class SearchEvent {

    data class SearchResultSelected(
        val objectID: String,
        val position: Int,
        val queryID: String,
    ) : SearchEvent()
}
