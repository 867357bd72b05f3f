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
) {
    /**
     * This logs counts instead of list contents, and logs only how many filters are selected
     * across all three groups. For example, 2 selected primary filters and 1 selected other filter
     * print selectedFilters=3.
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
            "algoliaQueryID=\"${algoliaMetadata.queryId}\", " +
            "selectedFilters=${(searchFilter.primaryFilters + searchFilter.secondaryFilters + searchFilter.otherFilters).filter { it.isSelected }.size})"
    }
}
