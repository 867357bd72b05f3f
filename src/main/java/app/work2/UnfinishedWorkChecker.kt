/*
 * Logs the failure, waits attemptCount × 30 s up to one hour (attempt 3 waits 90 s), then returns
 * true.
 */
package app.work2

import androidx.work.Logger
import kotlinx.coroutines.delay

internal suspend fun UnfinishedWorkChecker(t: Throwable, attemptCount: Long): Boolean {
  Logger.get().error(TAG, "Cannot check for unfinished work", t)
  delay(minOf(attemptCount * 30000, DELAY_MILLIS))
  return true
}
