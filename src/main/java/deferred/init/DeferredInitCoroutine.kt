/*
 * Suspends first, for 1500 ms when DomainMapper.isDebug is true and 200 ms otherwise, then runs
 * the supplied initialization once per invocation.
 */
package deferred.init

import kotlinx.coroutines.delay
import app.log.Logger2

internal class DeferredInitCoroutine(
  private val mainThread: Boolean,
  private val doInitialization: () -> Unit,
) {
  suspend operator fun invoke() {
    val delay = if (DomainMapper.isDebug) DELAY_MS_DEBUG else DELAY_MS
    delay(delay)

    // The delay sits outside the try, so cancellation while waiting propagates; only an Exception
    // from doInitialization is caught and logged.
    try {
      doInitialization()
    } catch (e: Exception) {
      val message = if (mainThread) {
        "Error in deferred initialization (main thread)"
      } else {
        "Error in deferred initialization"
      }
      Logger2.d(message, e)
    }
  }

  companion object {
    private const val DELAY_MS = 200L
    private const val DELAY_MS_DEBUG = 1500L
  }
}
