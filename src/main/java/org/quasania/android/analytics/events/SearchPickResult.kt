/*
 * Turns a tap on a search result into a "Search Pick Result" analytics event, combining the picked
 * item's type, id and card title with the query, filter and position values passed in. getData
 * sorts the item by its subtype into a triple, and buildProperties destructures that triple into
 * the property map. Section headers yield no triple, so their event carries an empty map.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.search3.Playlist
import app.search3.SearchItem
import app.search3.SearchViewItem
import app.search3.SectionHeader
import app.search3.Series
import app.search3.Session
import app.search3.Speaker

data class SearchPickResult(
    val query: String,
    val searchResultViewItem: SearchItem,
    val searchViewItem: SearchViewItem,
    val resultPosition: Int,
    val filterLength: String,
    val filterType: String,
    val filterFormat: String,
    val resultGroupPosition: Int,
    val resultPositionRel: Int,
    val resultPositionAbs: Int
) : AnalyticsEvent() {
    override fun eventName(): String = "Search Pick Result"

    // Section headers carry no result data, so they yield null.
    private fun getData(searchResultViewItem: SearchItem): Triple<ResultType, String, String>? {
        // The title is read before branching, so every subtype that yields data shares the same
        // name source.
        val name = searchResultViewItem.listItemCardViewItem.title
        return when (searchResultViewItem) {
            is Playlist -> Triple(ResultType.PLAYLIST, searchResultViewItem.id, name)
            is Series -> Triple(ResultType.PACK, searchResultViewItem.id, name)
            is Speaker -> Triple(ResultType.PERSON, searchResultViewItem.id, name)
            is Session -> {
                // Sessions are split on the conversation flag: true reports CONVERSATION and false
                // reports COURSE.
                val resultType =
                    if (searchResultViewItem.sessionRowViewItem.isConversation) {
                        ResultType.CONVERSATION
                    } else {
                        ResultType.COURSE
                    }
                Triple(resultType, searchResultViewItem.id, name)
            }
            is SectionHeader -> null
        }
    }

    @Suppress("LongMethod")
    override fun buildProperties(): Map<String, Any> {
        // An early return on null keeps section headers from sending any keys at all.
        val resultData = getData(searchResultViewItem) ?: return emptyMap()
        // hash is the item's id, which is also the key for the index lookup below.
        val (type, hash, name) = resultData

        // type is sent as its lowercased title, so PACK becomes "series". algolia_index falls back
        // to 0 when the id has no entry in the indexes map.
        return mapOf(
            "query" to query.lowercase(),
            "hash" to hash,
            "name" to name,
            "result_position" to resultPosition,
            "type" to type.title.lowercase(),
            "algolia_index" to (searchViewItem.algoliaMetadata.indexes[hash] ?: 0),
            "filter_audio_length_range" to filterLength,
            "filter_subtype" to filterType,
            "filter_format" to filterFormat,
            "result_group_position" to resultGroupPosition,
            "result_position_rel" to resultPositionRel,
            "result_position_abs" to resultPositionAbs
        )
    }

    /**
     * Titles differ from the constant names, and only the title is reported, so COURSE is sent as
     * "sessions".
     */
    enum class ResultType(val title: String) {
        PACK("SERIES"),
        CONVERSATION("CONVERSATIONS"),
        COURSE("SESSIONS"),
        PERSON("PERSON"),
        PLAYLIST("PLAYLIST");
    }
}
