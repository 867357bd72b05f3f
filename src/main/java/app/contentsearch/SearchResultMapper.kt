/*
 * Works as a function that converts one upstream value according to mode, using the repository's
 * mappers and validator. Mode 0 maps a search response's hits and query ID into grouped results,
 * and mode 2 maps a GraphQL config response. Mode 1 and any other value validate an Apollo
 * response and return what the validator returns.
 */
package app.contentsearch

import app.graphql.GetAlgoliaRemoteConfigQuery
import app.model5.SearchResponse
import app.network.auth.ResponseValidator
import app.search2.GroupedSearchResultDataModel
import app.search2.SearchConfigDataModel
import com.apollographql.apollo3.api.ApolloResponse

class SearchResultMapper(
    private val repository: SearchRepository,
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                // The cast throws ClassCastException if the value's type does not match the mode.
                val r = value as SearchResponse
                repository.responseMapper.map(SearchResult(r.hits, r.queryID)) as GroupedSearchResultDataModel
            }
            1 -> {
                val response = value as ApolloResponse<*>
                (repository.responseValidator as ResponseValidator).validate(response)
            }
            2 -> {
                val response = value as ApolloResponse<*>
                repository.searchConfigMapper.map(
                    (response.data!! as GetAlgoliaRemoteConfigQuery.Data).algoliaRemoteConfig,
                ) as SearchConfigDataModel
            }
            else -> {
                val response = value as ApolloResponse<*>
                (repository.responseValidator as ResponseValidator).validate(response)
            }
        }
    }
}
