package app.search2

import app.graphql.GetAlgoliaRemoteConfigQuery
import app.model5.SearchResponse
import app.network3.ApolloWrapper
import com.apollographql.apollo3.rx3.rxSingle
import app.search.Params
import app.search.SearchFilterModel
import app.search.SearchFilterType
import app.search.SessionType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Stand-in for the search repository's Algolia side. A search is the index's single-index query
 * (POST /1/indexes/{index}/query), sent to the host of the setting quasania.api.base, where
 * stubs/backend answers it over its content. The filters go in Algolia's filter form, as
 * app.contentsearch.SearchRepository builds them: facet values OR-ed within a facet, facets AND-ed,
 * and the New type as a time condition on new_until. The top searches, which the search shows
 * before a query is typed, come from the backend's search settings (algoliaRemoteConfig). A picked search result is reported to
 * Algolia Insights as a click event (app.contentsearch.SearchEventSender over the Algolia client
 * copied under app/clients), but no registry serves Algolia's client and the transport those
 * copies call is not in the tree, so here the click is written to the log and sent nowhere.
 */
class SearchRepository(private val apolloWrapper: ApolloWrapper) {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Searches the content index for the query under the filters; the hits come in ranking order.
     */
    fun search(query: String, filters: List<SearchFilterModel>): Single<SearchResponse> = Single.fromCallable {
        val facets = mapOf(
            "audio_length_range" to filters.filter { it.type == SearchFilterType.ContentLength },
            "categories" to filters.filter { it.type == SearchFilterType.ContentType && it.id != SessionType.New.id },
            "type" to filters.filter { it.type == SearchFilterType.ContentFormat },
        ).mapNotNull { (facet, picked) ->
            if (picked.isEmpty()) null else picked.joinToString(" OR ", "(", ")") { "$facet:\"${it.id}\"" }
        }.toMutableList()
        if (filters.any { it.type == SearchFilterType.ContentType && it.id == SessionType.New.id }) {
            facets.add("new_until >= ${System.currentTimeMillis()}")
        }
        val body = buildJsonObject {
            put("query", query)
            if (facets.isNotEmpty()) put("filters", facets.joinToString(" AND "))
        }
        val request = Request.Builder()
            .url(System.getProperty("quasania.api.base", "https://api.meditation.example") + "/1/indexes/$INDEX/query")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "search failed: ${response.code}" }
            json.decodeFromString(SearchResponse.serializer(), response.body!!.string())
        }
    }

    /** The backend's top search terms, in its order. */
    fun fetchSearchSuggestionsFromRemote(): Single<List<String>> =
        apolloWrapper.apolloClient.query(GetAlgoliaRemoteConfigQuery()).rxSingle()
            .map { response -> response.data?.algoliaRemoteConfig?.top_terms.orEmpty() }

    /**
     * Reports that the result objectID, at the given position of the search queryID, was picked.
     */
    fun saveSearchInput(params: Params): Completable = Completable.fromAction {
        Timber.d("Search result picked: ${params.objectID} at ${params.position} for query ${params.queryID}")
    }

    /**
     * Clears the user's search history, which Algolia keeps: with no Algolia here, it is logged.
     */
    fun clearAllSearches(): Completable = Completable.fromAction {
        Timber.d("Search history cleared")
    }

    private companion object {
        const val INDEX = "content"
    }
}
