/*
 * Fetches one page of an empty-query search that leaves out Transcript hits, running the request
 * on the IO dispatcher. fetch() switches context, and search() builds the parameters with
 * hitsPerPage taken from the repository's maxHits and sends them to a fixed replica name.
 */
package app.contentsearch

import app.clients.SearchClient
import app.model5.SearchParamsObject
import app.model5.SearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmptySearchFetcher(
    private val client: SearchClient,
    private val repository: SearchRepository,
    private val page: Int,
) {
    suspend fun fetch(): SearchResponse {
        return withContext(Dispatchers.IO) {
            search()
        }
    }

    private suspend fun search(): SearchResponse {
        val params = SearchParamsObject(
            query = "",
            filters = "NOT type:\"Transcript\"",
            page = page,
            hitsPerPage = repository.maxHits,
            attributesToRetrieve = listOf(
                "objectID",
                "hash",
                "type",
                "categories",
                "audio_length_range",
                "new_until",
            ),
        )
        return client.searchSingleIndex(
            replicaName = "content_empty_search_virtual_replica",
            params = params,
        )
    }
}
