/*
 * Completes network requests locally without any connection. Each dispatch logs a message and
 * builds an HTTP 201 response with empty headers. It then applies that response to the request,
 * marks the request dispatched, passes the response to the callback and finally publishes a
 * ShortCircuitRequestEvent.
 */
package app.core2

import com.braze.communication.IHttpConnector
import com.braze.support.BrazeLogger.brazelog
import java.net.HttpURLConnection

class ShortCircuitNetworkDispatcher(
    private val internalEventPublisher: InternalPublisher,
    private val brazeManager: CardEventDispatcher
) : NetworkDispatcher {
    private val shortCircuitedRequests: MutableList<BrazeRequest?>? = ArrayList()

    override fun dispatch(requestInfo: EventEntity, requestDispatchCallback: DispatchCallback) {
        val request = requestInfo.request
        // Return fake server message for immediate success
        brazelog { buildShortCircuitMessage(request) }

        val httpConnectorResponse = IHttpConnector.HttpConnectorResult(HttpURLConnection.HTTP_CREATED, emptyMap())
        val response = ApiResponse(request, httpConnectorResponse, brazeManager)
        request.applyResponse(internalEventPublisher, internalEventPublisher, response)
        request.markDispatched(internalEventPublisher)
        requestDispatchCallback.onResponse(response)
        // The event is published last, after the callback has already received the response.
        internalEventPublisher.publishEvent(
            ShortCircuitRequestEvent(request),
            ShortCircuitRequestEvent::class.java
        )
    }

    companion object {
        @JvmStatic
        fun buildShortCircuitMessage(request: BrazeRequest?): String {
            // Identifies the request only by its hashCode; a null request yields 0.
            return "Short circuiting execution of network request (" + request.hashCode() + ") and immediately marking it as succeeded."
        }
    }
}
