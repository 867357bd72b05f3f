/*
 * Holds one grouped search response: article results, all and currently available tag filters,
 * query metadata, and results keyed by filter.
 */
package app.search

data class GroupedSearchResultModel(
    val results: List<ArticleSearchResultModel>,
    val allFilters: List<TagSearchResultModel>,
    val availableFilters: List<TagSearchResultModel>,
    val searchMetadata: SearchMetadata,
    val filteredResultsMapped: Map<String?, List<ArticleSearchResultModel>>
) {
    companion object {
        /**
         * A shared placeholder whose lists and maps are all empty.
         */
        val EMPTY = GroupedSearchResultModel(
            listOf(),
            listOf(),
            listOf(),
            SearchMetadata(mapOf(), ""),
            mapOf()
        )
    }
}
