/*
 * Bundles a response's code, timings, headers, optional body and an untyped delegate.
 */
package app.ui5

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: RequestHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?,
)
