/*
 * Pairs a response value with the type descriptor it is expected to have.
 */
package app.http.response

import typeinfo.TypeDescriptor

public data class HttpResponseContainer(
    val expectedType: TypeDescriptor,
    val response: Any
)
