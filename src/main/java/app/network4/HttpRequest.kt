/*
 * Describes one outgoing HTTP call: target, method, headers, optional body with a compression
 * flag, and timeouts that default to 15 s to connect and 20 s to read.
 */
package app.network4

import app.net.HttpMethod

data class HttpRequest(
    val url: String,
    val method: HttpMethod,
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
    val compressBody: Boolean = false,
    val connectTimeoutMs: Int = 15_000,
    val readTimeoutMs: Int = 20_000
) {
    companion object {
        /**
         * Callers must pass these explicitly, because the headers parameter defaults to an empty
         * map.
         */
        val defaultHeaders: Map<String, String> = mapOf(
            "Content-Type" to "application/json; charset=utf-8",
            "Accept" to "application/json"
        )
    }
}
