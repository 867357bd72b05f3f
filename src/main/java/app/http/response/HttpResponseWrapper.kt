/*
 * Adapts a response to HttpResponseBase in one of two modes: kind 0 wraps a live ResponseData
 * whose body is kept as a ByteReadChannel, and kind 1 holds fully read bytes and copies version,
 * status, headers, trailers, cookies and context from an existing response. The accessors switch
 * on kind, so the stored body and call are cast back to the type that mode put in them.
 */
package app.http.response

import client.HttpCall
import client.SavedCall
import engine.ResponseData
import http.Cookies
import http.HttpStatus
import http.HttpVersion
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.p_2
import io.ktor.utils.io.r_2
import kotlin.coroutines.CoroutineContext
import store.CookieStore
import values.HeaderValues

class HttpResponseWrapper : HttpResponseBase {
    /**
     * Set only by the constructors: 0 for the live form and 1 for the saved form. Any value other
     * than 0 takes the saved path in every accessor.
     */
    val kind: Int
    val call: HttpCall
    override val coroutineContext: CoroutineContext
    val version: HttpVersion
    val status: HttpStatus
    val headers: HeaderValues
    val trailers: HeaderValues
    val body: Any
    val cookies: Cookies

    constructor(call: HttpCall, responseData: ResponseData) : super() {
        kind = 0
        this.call = call
        coroutineContext = responseData.coroutineContext
        version = responseData.version
        status = responseData.status
        headers = responseData.headers
        trailers = responseData.trailers
        // Bodies that are not channels fall back to the shared empty channel
        body = responseData.body as? ByteReadChannel ?: r_2.b
        cookies = responseData.cookies
    }

    /**
     * Only the body bytes and the call differ from origin. Every other value is read once through
     * origin's accessors when the object is built.
     */
    constructor(call: SavedCall, body: ByteArray, origin: HttpResponseBase) : super() {
        kind = 1
        this.call = call
        this.body = body
        version = origin.version()
        status = origin.status()
        headers = origin.headers()
        trailers = origin.trailers()
        cookies = origin.cookies()
        coroutineContext = origin.coroutineContext
    }

    override fun cookies(): Cookies {
        return when (kind) {
            0 -> cookies as CookieStore
            else -> cookies
        }
    }

    override fun content(): ByteReadChannel {
        return when (kind) {
            // In kind 0 the body is always a ByteReadChannel, because the first constructor stores
            // either the channel or the fallback. In kind 1 the stored bytes are handed to p_2.a
            // to produce the returned channel.
            0 -> body as ByteReadChannel
            else -> p_2.a(body as ByteArray)
        }
    }

    override fun headers(): HeaderValues = headers

    override fun trailers(): HeaderValues = trailers

    override fun version(): HttpVersion = version

    override fun status(): HttpStatus = status

    /**
     * A kind 1 instance is built only with a SavedCall, so the cast matches what the second
     * constructor stored.
     */
    override fun call(): HttpCall = when (kind) {
        0 -> call
        else -> call as SavedCall
    }
}
