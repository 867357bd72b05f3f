/*
 * Sends one clicked-objects event for a search hit, running on the IO dispatcher. sendEvent reuses
 * the InsightsClient held in the repository's cache, or creates and stores one on first use. It
 * builds the event from the hit's object ID, position and query ID and posts it as a one-item
 * batch.
 */
package app.contentsearch

import app.clients.InsightsClient
import app.insights.ClickedObjectsEvent
import app.insights.EventType
import app.insights.InsightsEvents
import app.search2.SearchEventDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchEventSender(
    private val repository: SearchRepository,
    private val query: String,
    private val event: SearchEventDataModel,
) {
    suspend fun send() {
        return withContext(Dispatchers.IO) {
            sendEvent()
        }
    }

    private suspend fun sendEvent() {
        val client = repository.cache
            ?: InsightsClient(repository.appId, query, repository.requestOptions).also {
                repository.cache = it
            }
        // Takes the first declared EventType constant, so changing the enum's order changes the
        // environment that is sent.
        val appEnvironment = EventType.entries.first()
        val indexName = when {
            // A blank query means the hit came from the empty-search replica, so the event names
            // that index instead of the content index.
            event.query.isBlank() -> repository.emptyIndexName.value
            else -> repository.indexName.value
        }
        val userId = event.userId
        val timestamp = System.currentTimeMillis()
        val contentEvent = ClickedObjectsEvent(
            appEnvironment = appEnvironment,
            indexName = indexName,
            objectIds = listOf(event.objectID),
            positions = listOf(event.position),
            queryId = event.queryID,
            userToken = userId,
            userId = userId,
            timestamp = timestamp,
        )
        val events = InsightsEvents(listOf(contentEvent))
        client.sendEvents(events)
    }
}
