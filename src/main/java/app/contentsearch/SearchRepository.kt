/*
 * Runs content searches and loads the remote search configuration through GraphQL. The
 * SearchClient and InsightsClient are created lazily and kept in mutable fields that
 * EmptySearchFetcher and SearchEventSender also use, so the first call decides each client's
 * constructor arguments. searchContent turns the selected filters into one filter expression.
 * searchAllPages fetches page 0, fetches the remaining pages concurrently and joins the hits in
 * page order. Both methods pass hits and the query ID through responseMapper, and observeConfig
 * exposes the config load as an RxJava Single.
 */
package app.contentsearch

import app.dispatch2.ClientOptions
import app.clients.InsightsClient
import app.clients.RequestSettings
import app.clients.SearchClient
import app.graphql.GetAlgoliaRemoteConfigQuery
import app.graphql.ReflectionEntity
import app.logging4.AwsWafChecker
import app.model5.SearchHit
import app.model5.SearchParamsObject
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network.waf.checkAwsWafBlock
import app.network3.ApolloWrapper
import app.search.ContentKey
import app.search.EmptySearchReplicaKey
import app.search.FormatType
import app.search.SessionType
import app.search2.ContentType
import app.search2.GroupedSearchResultDataModel
import app.search2.SearchConfigDataModel
import app.search2.SearchFilterDataModel
import app.store.TransactionalStore
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class SearchRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: AwsWafChecker,
    val indexName: ContentKey,
    val emptyIndexName: EmptySearchReplicaKey,
    val responseMapper: Mapper,
    val searchConfigMapper: Mapper,
    val mode: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {
    /**
     * SearchEventSender fills this on its first send and reuses it afterwards.
     */
    var cache: InsightsClient? = null
    /**
     * Built on first use by searchContent or searchAllPages, with the indexId or query of
     * whichever call runs first.
     */
    var searchClient: SearchClient? = null
    val appId = "YOUR_ALGOLIA_APP_ID"
    val lengthFacet = "audio_length_range"
    val categoriesFacet = "categories"
    val typeFacet = "type"
    val newUntilFacet = "new_until"
    /**
     * Used as hitsPerPage for every request here and in EmptySearchFetcher.
     */
    val maxHits: Int = 1000
    val requestOptions = ClientOptions(
        requestSettings = RequestSettings { },
    )

    /**
     * Throws NullPointerException if the response carries no data.
     */
    suspend fun loadConfig() = executeOperation(
        GetAlgoliaRemoteConfigQuery(),
    ).data!!.let { searchConfigMapper.map(it.algoliaRemoteConfig) }

    suspend fun searchContent(
        query: String,
        indexId: String,
        filters: ArrayList<SearchFilterDataModel>,
    ): GroupedSearchResultDataModel {
        val client = searchClient
            ?: SearchClient(appId, indexId, requestOptions).also { searchClient = it }
        val lengthFilters = filters.filter { it.type == ContentType.ContentLength }
        // The New session type is kept out of the category facet because it becomes a time check
        // on new_until instead.
        val categoryFilters = filters.filter {
            it.type == ContentType.ContentType && it.id != SessionType.New.id
        }
        val hasNewFilter = filters.any { it.type == ContentType.ContentType && it.id == SessionType.New.id }
        val formatFilters = filters.filter { it.type == ContentType.ContentFormat }
        // Facets with no ids are dropped. For example, length ids a and b give
        // (audio_length_range:"a" OR audio_length_range:"b"), and a selected Sessions format id S
        // gives (type:"S" OR type:"Transcript").
        val contentTypeFilters = mapOf(
            lengthFacet to lengthFilters.map { it.id },
            categoriesFacet to categoryFilters.map { it.id },
            typeFacet to formatFilters.map { it.id }
                .let {
                    // 选择 Sessions 时同时包含 Transcript
                    if (it.any { value -> value == FormatType.Sessions.id }) {
                        it + "Transcript"
                    } else {
                        it
                    }
                },
        ).mapNotNull { (facet, ids) ->
            if (ids.isEmpty()) return@mapNotNull null
            ids.joinToString(" OR ", "(", ")") { "$facet:\"$it\"" }
        }.toMutableList()
        if (hasNewFilter) {
            // Keeps only items whose new_until is at or after the current time in milliseconds.
            contentTypeFilters.add("new_until >= ${System.currentTimeMillis()}")
        }
        // 没有过滤条件时不传 filters
        val where = contentTypeFilters.ifEmpty { null }?.joinToString(" AND ")
        // No page is set and only one request is made, so the result holds at most maxHits hits.
        val params = SearchParamsObject(
            query = query,
            filters = where,
            hitsPerPage = maxHits,
            attributesToRetrieve = listOf(lengthFacet, categoriesFacet, typeFacet, newUntilFacet),
        )
        val result = withContext(Dispatchers.IO) {
            client.searchSingleIndex(query, params)
        }
        return SearchResult(result.hits, result.queryID).let {
            responseMapper.map(it) as GroupedSearchResultDataModel
        }
    }

    suspend fun searchAllPages(query: String): GroupedSearchResultDataModel {
        // 首次搜索
        val client = searchClient
            ?: SearchClient(appId, query, requestOptions).also { searchClient = it }
        // Page 0 also supplies nbPages and the queryID that the merged result keeps.
        val initialResult = EmptySearchFetcher(client, this, 0).fetch()
        // 不需要分页
        val nbPages = initialResult.nbPages ?: 0
        // A missing nbPages counts as 0, so one request is enough.
        if (nbPages <= 1) {
            return SearchResult(initialResult.hits, initialResult.queryID).let {
                responseMapper.map(it) as GroupedSearchResultDataModel
            }
        }
        // 并发搜索
        val pageResults = coroutineScope {
            (1 until nbPages).map { page ->
                async { EmptySearchFetcher(client, this@SearchRepository, page).fetch() }
            }.awaitAll()
        }
        // 组装数据
        val list = mutableListOf<SearchHit>()
        // awaitAll returns results in the order of the request list, so hits stay in page order.
        // For example, nbPages 3 fetches pages 1 and 2 here after page 0.
        pageResults.forEach {
            list.addAll(it.hits)
        }
        // Page 0 hits come first, followed by the later pages.
        val newResult = initialResult.hits + list
        return SearchResult(newResult, initialResult.queryID).let {
            responseMapper.map(it) as GroupedSearchResultDataModel
        }
    }

    /**
     * Throws NullPointerException if data is null. Optional.Present marks the query variable as
     * explicitly set.
     */
    suspend fun fetchDetail(query: String) = executeOperation(
        ReflectionEntity(Optional.Present(query)),
    ).data!!.reflectionEntity

    fun observeConfig(): Single<SearchConfigDataModel> {
        return when (mode) {
            // Mode 0 runs loadConfig inside a coroutine exposed as a Single. Any other mode runs
            // the same query directly on the Apollo client.
            0 -> rxSingle(EmptyCoroutineContext) {
                loadConfig() as SearchConfigDataModel
            }
            else -> {
                val prepared = GetAlgoliaRemoteConfigQuery()
                // Subscription and the later mapping steps both run on the IO scheduler. The WAF
                // check, tagged getSearchConfig, wraps the Single before validation and mapping.
                val scheduler = Schedulers.io()
                (apolloClient as ApolloClient).query(prepared).rxSingle()
                    .checkAwsWafBlock(awsWafChecker as AwsWafChecker, "getSearchConfig")
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map {
                        (responseValidator as ResponseValidator).validate(it)
                    }
                    .map {
                        // A null data field fails the Single with NullPointerException.
                        searchConfigMapper.map(
                            (it.data!! as GetAlgoliaRemoteConfigQuery.Data).algoliaRemoteConfig,
                        ) as SearchConfigDataModel
                    }
            }
        }
    }
}
