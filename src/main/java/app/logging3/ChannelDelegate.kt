/*
 * Wraps an e_2 as an i_2 and passes each call straight through, adding a one-shot hook that fires
 * when closing through f succeeds.
 */
package app.logging3

import app.coroutines3.OneArgAction
import java.util.concurrent.CancellationException
import t00.b_2
import t00.e_2
import t00.i_2

/** Forwards every call to [wrapped] and runs [onCancelHandler] once the channel gets closed. */
class ChannelDelegate(
  private val wrapped: e_2
) : i_2 {
  var onCancelHandler: OneArgAction? = null

  private fun invokeOnCancelHandler(cause: Throwable?) {
    onCancelHandler?.invoke(cause)
  }

  override fun c(): Any? = wrapped.c()

  override suspend fun d(data: Any): Any = wrapped.d(data)

  /**
   * Closes through wrapped.m with false and calls the handler only when that returns true. It then
   * clears the handler in every case, so the handler runs at most once.
   */
  override fun f(cause: Throwable): Boolean = wrapped.m(cause, false)
    .also { if (it) invokeOnCancelHandler(cause) }
    .also { onCancelHandler = null }

  override suspend fun g(): Any = wrapped.g()

  override suspend fun h(): Any? = wrapped.h()

  override fun i(data: Any): Any? {
    return wrapped.i(data)
  }

  override fun iterator(): b_2 = b_2(wrapped)

  override fun t(cause: CancellationException?) = wrapped.t(cause)
}
