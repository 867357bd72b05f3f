package app.search3

import searchfilter.ui.SearchFilterViewItem

data class SearchViewItem(
    val query: String,
    val isLoading: Boolean,
    val isKeyboardVisible: Boolean,
    val isSuggestionClicked: Boolean,
    val suggestions: List<String>,
    val isSuggestionsVisible: Boolean,
    val results: List<SearchItem>,
    val algoliaMetadata: AlgoliaMetadata,
    val searchFilter: SearchFilterViewItem,
    /** The loading overlay over the results; no step of this version shows it. */
    val isOverlayVisible: Boolean = false,
) {
    /**
     * This logs counts instead of list contents, and logs only how many filter options are checked
     * across the format, time and type groups. For example, 2 checked format options and 1 checked
     * type option print selectedFilters=3.
     */
    override fun toString(): String {
        return "SearchViewItem(" +
            "query=\"$query\", " +
            "isLoading=$isLoading, " +
            "isKeyboardVisible=$isKeyboardVisible, " +
            "isSuggestionClicked=$isSuggestionClicked, " +
            "suggestions=${suggestions.size}, " +
            "isSuggestionsVisible=$isSuggestionsVisible, " +
            "results=${results.size}, " +
            "algoliaIndexes=${algoliaMetadata.indexes.size}, " +
            "algoliaQueryID=\"${algoliaMetadata.queryID}\", " +
            "selectedFilters=${searchFilter.getAllFilterOptions().filter { it.checked }.size})"
    }
}
