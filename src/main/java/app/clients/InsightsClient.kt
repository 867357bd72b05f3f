package app.clients

import app.dispatch2.ClientOptions

import app.factories.ProviderFactory
import app.feed.createApiClient
import app.model5.PlaylistLanderViewModel
import app.model5.ContentSearchEntity

import net.request.HttpClient
import net.request.HttpMethod
import net.request.RequestConfig

import o00.h_2
import o00.m

/**
 * The Insights API client. This class is used to send events to the Insights API.
 *
 * @property client The inner ApiClient used for requests.
 */
class InsightsClient(appId: String, apiKey: String, options: ClientOptions) : AutoCloseable {

    private val client: HttpClient

    init {
        // Blank credentials fail fast with IllegalArgumentException before any client is built.
        require(appId.isNotBlank()) { "`appId` is missing." }
        require(apiKey.isNotBlank()) { "`apiKey` is missing." }

        // Connect, read and write timeouts are 2, 5 and 30 seconds; the longer write timeout
        // covers large event bodies.
        client = createApiClient(
            className = "Insights",
            appId = appId,
            apiKey = apiKey,
            connectTimeout = 2000.m(h_2.MILLISECONDS),
            readTimeout = 5000.m(h_2.MILLISECONDS),
            writeTimeout = 30000.m(h_2.MILLISECONDS),
            options = options,
            keyResolver = ProviderFactory(this)
        )
    }

    /**
     * Send events to the Insights API.<br>
     *
     * @param events the list of events to be sent
     * @return the response of the Insights API
     */
    suspend fun sendEvents(events: PlaylistLanderViewModel): ContentSearchEntity {
        // Events go to the "1/events" path as a write request, so isRead is false.
        val requestConfig = RequestConfig(
            method = HttpMethod.Post,
            path = listOf("1", "events"),
            isRead = false,
            body = events
        )

        return client.execute(requestConfig)
    }

    /** Closes this [InsightsClient]'s inner client if it needs to be closed. */
    override fun close() {
        (client as? AutoCloseable)?.close()
    }
}
