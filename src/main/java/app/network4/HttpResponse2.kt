/*
 * Holds what came back from an HTTP call: status code and message, optional body, and multi-valued
 * headers.
 */
package app.network4

data class HttpResponse2(
    val statusCode: Int,
    val body: String?,
    val headers: Map<String?, List<String?>?>,
    val statusMessage: String?
)
