/*
 * RemoteError built by parsePushError, holding the code and any decoded PushErrorResponse.
 */
package app.network6

import com.seldevel.data.remote.seldevel.response.PushErrorResponse

data class HttpErrorV2(val code: Int?, val error: PushErrorResponse?) : RemoteError()
