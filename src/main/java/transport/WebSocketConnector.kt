/*
 * Opens a WebSocket session and returns its message channel paired with the socket. connect builds
 * the request and creates a SocketSession whose listener holds both the opened result and the
 * channel. It then sends an HTTP upgrade request through a derived client and suspends until the
 * opened result completes.
 */
package transport

import app.calls.HttpCall
import app.coroutines.CoroutineLauncher
import app.coroutines3.OneArgAction
import app.deflate.SocketSession
import app.dispatch2.CallFactory
import app.dispatch2.ClientOptions
import app.dispatch2.EventListeners
import app.dispatch2.Request
import app.logging3.ChannelDelegate
import app.sync4.SessionPair
import app.ui.compose11.ChannelFactory
import webbridge.MultiTypeHolder
import java.net.ProtocolException
import java.util.Random

// The variant only tells which role the client is used in; both keep it the same way.
class WebSocketConnector (val client: CallFactory, variant: Int) {

    suspend fun connect(location: String, headers: List<String>): SessionPair {
        val channel = ChannelDelegate(ChannelFactory.create(capacity = Int.MAX_VALUE))
        val opened = CoroutineLauncher.newResult()
        val requestBuilder = ClientOptions(0)
        requestBuilder.url(location)
        requestBuilder.headers(ChannelFactory.headersOf(headers))
        val request = Request(requestBuilder)
        val listener = MultiTypeHolder(26, opened, channel)
        val socket = SocketSession(
            client.transport,
            request,
            listener,
            Random(),
            client.pingInterval,
            client.closeTimeout,
            client.maxMessageSize
        )
        // Callers may not set the extensions header themselves, because the upgrade request sets
        // it. If the header is present, the socket is failed and no call is made.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            socket.failSocket(e = ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            // The upgrade call uses a derived client with a no-op event listener, limited to the
            // socket's supported protocols.
            val httpClient = client.newBuilder().eventListener(EventListeners.noop).protocols(SocketSession.supportedProtocols).build()
            val upgradeBuilder = request.toClientOptions()
            upgradeBuilder.addHeader("Upgrade", "websocket")
            upgradeBuilder.addHeader("Connection", "Upgrade")
            // Under the WebSocket protocol, the server's accept reply is derived from this key.
            upgradeBuilder.addHeader("Sec-WebSocket-Key", socket.key)
            upgradeBuilder.addHeader("Sec-WebSocket-Version", "13")
            upgradeBuilder.addHeader("Sec-WebSocket-Extensions", "permessage-deflate")
            val webSocketRequest = Request(upgradeBuilder)
            val webSocketCall = HttpCall(httpClient, webSocketRequest, true)
            socket.call = webSocketCall
            webSocketCall.enqueue(MultiTypeHolder(18, socket, webSocketRequest))
        }
        // Suspends until the listener completes the opened result.
        opened.await()
        // Channel cancellation is then routed to an action that holds the socket.
        channel.onCancelHandler = OneArgAction(2, socket)
        return SessionPair(channel, socket)
    }
}
