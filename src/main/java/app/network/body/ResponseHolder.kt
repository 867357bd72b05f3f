/*
 * Exposes the given HTTP response as a read-only property.
 */
package app.network.body

import request.RequestContext
import app.http.response.HttpResponseBase

class ResponseHolder(
    request: RequestContext,
    val response: HttpResponseBase
)
