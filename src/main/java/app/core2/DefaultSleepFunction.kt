/*
 * Wraps a Sleeper as a plain function that forwards each call to defaultSleep.
 */
package app.core2

internal class DefaultSleepFunction(
  private val receiver: Sleeper
) : (Long) -> Unit {
  override fun invoke(sleepMillis: Long) {
    with(receiver) {
      defaultSleep(sleepMillis)
    }
  }
}
