/*
 * A ConnectException that keeps the IOException behind it and reports it as cause.
 */
package app.net.error

import java.io.IOException
import java.net.ConnectException

class ConnectionFailedException(
  message: String,
  val ioCause: IOException
) : ConnectException(message) {
  override val cause: Throwable?
    get() = ioCause
}
