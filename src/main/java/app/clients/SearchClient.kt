package app.clients

import app.dispatch2.ClientOptions

import app.feed.createApiClient
import app.model5.SearchParams
import app.model5.SearchResponse

import net.request.HttpClient
import net.request.HttpMethod
import net.request.RequestConfig

import o00.h_2
import o00.m

/**
 * The Search API client. This class is used to search indices.
 *
 * @property client The inner ApiClient used for requests.
 */
class SearchClient : AutoCloseable {
    private val client: Any
    private val id: String

    constructor(appId: String, apiKey: String, options: ClientOptions) {
        // Assigned before the checks so the key resolver lambda, which reads id later, always sees
        // the app id.
        id = appId

        require(appId.isNotBlank()) { "`appId` is missing." }
        require(apiKey.isNotBlank()) { "`apiKey` is missing." }

        client = createApiClient(
            className = "Search",
            appId = appId,
            apiKey = apiKey,
            connectTimeout = 2000.m(h_2.MILLISECONDS),
            readTimeout = 5000.m(h_2.MILLISECONDS),
            writeTimeout = 30000.m(h_2.MILLISECONDS),
            options = options,
            keyResolver = { id }
        )
    }

    /**
     * This constructor skips credential checks and holds the scope object instead of an HTTP
     * client; searching then fails at the HttpClient cast.
     */
    constructor(scopeId: String, koin: e30.a) {
        id = scopeId
        client = koin
    }

    // region search

    /**
     * Makes a single search request on a single index.<br>
     *
     * @param indexName the name of the searched index
     * @param searchParams the request body containing the search parameters
     * @return A `SearchResponse`
     */
    suspend fun searchSingleIndex(indexName: String, searchParams: SearchParams): SearchResponse {
        // Empty or whitespace-only index names are rejected before building the path.
        requireNotNull(indexName.takeIf { it.isNotBlank() }) {
            "Parameter `indexName` is required when calling `searchSingleIndex`."
        }

        // Marked as a read even though it is a POST, since a query changes no data.
        val requestConfig = RequestConfig(
            method = HttpMethod.Post,
            path = listOf("1", "indexes", indexName, "query"),
            isRead = true,
            body = searchParams
        )

        // The cast throws ClassCastException when the instance was built with the scope
        // constructor.
        return (client as HttpClient).execute(requestConfig)
    }

    // endregion

    /** Closes this [SearchClient]'s inner client if it needs to be closed. */
    override fun close() {
        // Closing depends on which constructor built the client; any other kind is left alone.
        when (client) {
            is e30.a -> {
                // closes the scope registered under this id, if there is one
                client.c.run { c[id]?.let { a(it) } }
            }
            is AutoCloseable -> {
                // Only closed when the created client supports AutoCloseable.
                client.close()
            }
            else -> {}
        }
    }
}
