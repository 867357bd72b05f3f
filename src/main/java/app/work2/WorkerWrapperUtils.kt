/*
 * Suspends until a ListenableFuture completes and returns its value. A future that is already done
 * is read on the current thread. Otherwise the coroutine suspends, a listener attached through
 * DirectExecutor resumes it when the future finishes, and cancellation of the coroutine runs a
 * handler built from the grace-period object and the future.
 */
package app.work2

import app.work.DefinitionLambda
import androidx.work.DirectExecutor
import androidx.work.Logger
import callbacks.TagAdapter
import app.contentcards.ItemFactory
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ExecutionException

/**
 * Utility methods associated with the `WorkerWrapper`.
 */

internal val WORKER_WRAPPER_TAG = Logger.tagWithPrefix("WorkerWrapper")

internal suspend fun <T> awaitListenableFuture(future: ListenableFuture<T>, gracePeriod: DefinitionLambda): T {
  try {
    if (future.isDone) {
      // Keeps waiting through interrupts and restores the interrupt flag afterwards.
      var interrupted = false
      try {
        while (true) {
          try {
            return future.get()
          } catch (e: InterruptedException) {
            interrupted = true
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
      }
    }
  } catch (ex: ExecutionException) {
    // Unwrapping the ExecutionException rethrows the future's own failure rather than the wrapper.
    throw ex.cause!!
  }
  return suspendCancellableCoroutine { continuation ->
    future.addListener(TagAdapter(future, continuation), DirectExecutor)

    continuation.invokeOnCancellation(ItemFactory(4, gracePeriod, future))
  }
}
