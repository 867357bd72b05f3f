/*
 * Runs a NetworkRequest over OkHttp as a suspending call. The request is converted and enqueued
 * asynchronously, and the coroutine resumes with the response or the IOException. The caller's
 * block turns the converted NetworkResponse into its result while the raw response is still open.
 */
package app.flow5

import app.network.toNetworkResponse
import app.network.toOkHttpRequest
import app.ui5.NetworkRequest
import app.ui5.NetworkResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import app.dispatch2.Response

@JvmInline
value class CallFactoryNetworkClient(
  private val callFactory: Call.Factory
) {
  suspend fun <R> execute(
    networkRequest: NetworkRequest,
    block: suspend (NetworkResponse) -> R
  ): R {
    val okHttpRequest = networkRequest.toOkHttpRequest()
    val call = callFactory.newCall(okHttpRequest)
    // Enqueue the call through Firebase Performance and cancel it if the coroutine is cancelled.
    val response = suspendCancellableCoroutine<Response> { continuation ->
      continuation.invokeOnCancellation { call.cancel() }
      FirebasePerfOkHttpClient.enqueue(call, object : Callback {
        override fun onResponse(call: Call, response: Response) {
          // If the coroutine was cancelled before resuming, the onCancellation lambda closes the
          // undelivered response.
          continuation.resume(response) { response.close() }
        }

        override fun onFailure(call: Call, e: IOException) {
          continuation.resumeWithException(e)
        }
      })
    }
    // use closes the response after block returns or throws, so block must read the body before
    // then.
    return response.use { block(it.toNetworkResponse()) }
  }
}
