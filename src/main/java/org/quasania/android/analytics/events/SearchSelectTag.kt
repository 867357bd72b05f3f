/*
 * Reports a tag pick in search as "Search Select Tag", with the lowercased query, the tag's
 * position and the selected length and type filters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class SearchSelectTag(
    val query: String,
    val position: Int,
    val selectedFilterLength: String,
    val selectedFilterType: String
) : AnalyticsEvent() {
    override fun eventName(): String = "Search Select Tag"

    /**
     * The filter keys match those sent by SearchPickResult.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            "query" to query.lowercase(),
            "position" to position,
            "filter_audio_length_range" to selectedFilterLength,
            "filter_subtype" to selectedFilterType
        )
}
