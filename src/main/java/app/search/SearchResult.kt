/*
 * Bundles what a search yields: the query, result entries, suggestion strings, all filters, the
 * filters available for this query, a string-keyed map of ID lists and Algolia metadata.
 */
package app.search

data class SearchResult(
        @JvmField
        val query: String,
        @JvmField
        val results: List<SearchResultModel>,
        @JvmField
        val suggestionResult: List<String>,
        @JvmField
        val allFilters: List<SearchFilterModel>,
        @JvmField
        val availableFiltersForQuery: List<SearchFilterModel>,
        @JvmField
        val filteredResults: Map<String, List<String>>,
        @JvmField
        val algoliaMetadata: AlgoliaMetadata
) {
    companion object {
        /**
         * Empty placeholder: blank query, no results, suggestions or filters, and metadata built
         * from an empty string and an empty map.
         */
        @JvmField
        val EMPTY = SearchResult(
                "",
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyMap(),
            AlgoliaMetadata("", mapOf<String, Any>())
        )
    }
}
