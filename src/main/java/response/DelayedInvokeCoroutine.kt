/*
 * Runs a suspend block on one response, either returning its outcome or swallowing failures and
 * then draining the body.
 */
package response

import io.ktor.utils.io.discard

class DelayedInvokeCoroutine(
    private val block: suspend (lv.c_2) -> Unit,
    private val response: lv.c_2,
) {
    /**
     * Failures, cancellation included, come back wrapped instead of thrown.
     */
    suspend fun invokeKindZero(): Result<Unit> {
        return runCatching {
            block(response)
        }
    }

    suspend fun invokeKindOne() {
        runCatching {
            block(response)
        }
        // Drain whatever the handler left unread.
        runCatching {
            response.b().discard(Long.MAX_VALUE)
        }
    }
}
