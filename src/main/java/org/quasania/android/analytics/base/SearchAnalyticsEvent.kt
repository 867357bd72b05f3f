/*
 * Sealed hierarchy of search events; a selected result carries its object ID, position and query
 * ID.
 */
package org.quasania.android.analytics.base

sealed class SearchAnalyticsEvent {
    data class SearchAnalyticsResultSelected(
        val objectID: String,
        val position: Int,
        val queryID: String
    ) : SearchAnalyticsEvent()
}
