/*
 * Analytics event recording a search query together with the chosen length, subtype and format
 * filters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

class SearchFilterApplied(
    private val query: String,
    private val filterLength: List<String>,
    private val filterType: List<String>,
    private val filterFormat: List<String>,
) : AnalyticsEvent() {

    override fun eventName(): String {
        return "Search Filter Applied"
    }

    /**
     * The lists are sent as given, so an empty selection becomes an empty list. filterLength is
     * sent as filter_audio_length_range and filterType as filter_subtype.
     */
    override fun buildProperties(): Map<String, Any> = buildMap {
        put("query", query)
        put("filter_audio_length_range", filterLength)
        put("filter_subtype", filterType)
        put("filter_format", filterFormat)
    }
}
