/*
 * Holds all the input for one render of the search screen: the search result, the typed query,
 * playback and keyboard state, the picked and offered filters, suggestions, and the stored courses
 * of the hits. SearchStateMapper.toSearchState reads it to build the view item. SearchFilterEntry
 * and SearchFilterType alias the same SearchFilter class.
 */
package app.search3

import app.model5.SearchResponse as SearchResult
import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.search4.SearchFilter as SearchFilterEntry
import app.search4.SearchFilter as SearchFilterType

data class SearchParams(
    val searchResult: SearchResult,
    val query: String,
    val trackPlaybackState: TrackPlaybackState?,
    val isKeyboardVisible: Boolean,
    val selectedFilters: List<SearchFilterType>,
    val availableFilters: List<SearchFilterEntry>,
    val isQueryKeywordUpdated: Boolean,
    val suggestions: List<String> = emptyList(),
    // The stored courses of the session hits, as they play (CoursePlayback.stored).
    val courses: List<CourseModel> = emptyList(),
) {
    /**
     * Prints under the name Params instead of SearchParams, and lists every field including
     * suggestions and courses.
     */
    override fun toString(): String =
        "Params(searchResult=$searchResult, query=$query, trackPlaybackState=$trackPlaybackState, " +
            "isKeyboardVisible=$isKeyboardVisible, selectedFilters=$selectedFilters, " +
            "availableFilters=$availableFilters, isQueryKeywordUpdated=$isQueryKeywordUpdated, " +
            "suggestions=$suggestions, courses=$courses)"
}
