/*
 * Runs a block and catches any Exception, then logs it at error priority with a message naming the
 * given object.
 */
package app.core2

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

internal sealed class LockHolder {
  companion object {
    fun runSafely(
      obj: Any?,
      block: () -> Unit,
    ) {
      try {
        block()
      } catch (e: Exception) {
        // When obj is null, the exception is swallowed without being logged.
        obj?.brazelog(
          BrazeLogger.Priority.E,
          e
        ) { parseErrorMessage(obj) }
      }
    }

    fun parseErrorMessage(
      obj: Any?,
    ): String = "Encountered exception while parsing server response for $obj"
  }
}
