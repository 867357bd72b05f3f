/*
 * RemoteError built by parseHttpError, holding the code and any decoded ErrorResponse.
 */
package app.network6

import com.seldevel.data.remote.seldevel.response.ErrorResponse

data class HttpError(val code: Int?, val error: ErrorResponse?) : RemoteError()
