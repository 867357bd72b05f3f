/*
 * Opens a request/response exchange on a pooled connection before the rest of the interceptor
 * chain runs. It first checks, under the call's lock, that the call still expects exchanges and
 * has no open streams. It then finds a connection and picks an HTTP/2 or HTTP/1 codec, records the
 * resulting CallExchange on the call and marks both bodies open. Last, it rejects a cancelled call
 * and proceeds with a chain copy that carries the exchange.
 */
package connection

import exchange.CallExchange
import http1.Http1Codec
import http2.Http2Codec
import httpclient.RequestInterceptor
import app.dispatch2.Response
import interceptors.InterceptorChain
import interceptors.RequestCodec
import streams.BufferedSinkImpl
import streams.BufferedSourceImpl
import java.io.IOException
import java.util.concurrent.TimeUnit

object SortRenderer : RequestInterceptor {
    override fun intercept(chain: InterceptorChain): Response {
        val call = chain.call
        synchronized(call) {
            // A failed check throws IllegalStateException with the message "released".
            check(call.expectMoreExchanges) { "released" }
            // All four stream flags must be false before a new exchange is opened.
            check(!(call.responseBodyOpen || call.requestBodyOpen || call.socketSourceOpen || call.socketSinkOpen))
        }
        val finder = call.connectionFinder!!
        val connection = finder.find()
        val client = call.client
        val socketStreams = connection.socketStreams
        val http2Session = connection.http2Session
        // HTTP/2 sessions get their own codec; plain sockets get read/write timeouts applied first.
        val codec: RequestCodec = if (http2Session != null) {
            Http2Codec(client, connection, chain, http2Session)
        } else {
            // Plain sockets get the chain's read timeout on both the socket and the buffered
            // source, and the write timeout on the sink.
            connection.socket.soTimeout = chain.readTimeoutMillis
            (socketStreams.d as BufferedSourceImpl).source.timeout()
                .timeout(chain.readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            (socketStreams.b as BufferedSinkImpl).sink.timeout()
                .timeout(chain.writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            Http1Codec(client, connection, socketStreams)
        }
        val exchange = CallExchange(call, finder, codec)
        call.interceptorScopedExchange = exchange
        // The same exchange is stored in both call fields.
        call.exchange = exchange
        synchronized(call) {
            // Flags are set under the same lock as the checks above.
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // Cancellation is checked after the exchange is recorded and the flags are set.
        if (call.canceled) {
            throw IOException("Canceled")
        }
        // Proceeds with the unchanged request on a copy of the chain that carries the new
        // exchange.
        return chain.copy(exchange = exchange).proceed(chain.request)
    }
}
