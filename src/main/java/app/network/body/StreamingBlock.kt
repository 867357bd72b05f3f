package app.network.body

import request.ClientRequest
import app.coroutines2.CoroutineUtils

/*
 * Error handlers for failed requests: the cause is unwrapped, passed to [handlers] and returned.
 * Both kinds do the same work.
 */
class StreamingBlock(
    private val handlers: List<*>,
    private val kind: Int,
) {
    /**
     * Kind 0 goes to complete and every other value goes to onError.
     */
    suspend fun invoke(request: ClientRequest, th: Throwable): Throwable {
        return when (kind) {
            0 -> complete(request, th)
            else -> onError(request, th)
        }
    }

    private suspend fun complete(request: ClientRequest, th: Throwable): Throwable {
        // Handlers get the unwrapped cause, so callers receive the same throwable the handlers
        // saw.
        val mappedError = CoroutineUtils.unwrapCancellation(th)
        ErrorHandling.dispatch(handlers, mappedError, request)
        return mappedError
    }

    private suspend fun onError(request: ClientRequest, th: Throwable): Throwable {
        val mappedError = CoroutineUtils.unwrapCancellation(th)
        ErrorHandling.dispatch(handlers, mappedError, request)
        return mappedError
    }
}
