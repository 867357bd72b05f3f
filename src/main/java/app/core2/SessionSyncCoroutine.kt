/*
 * Suspending function that calls sync on the given ContentStore each time it is invoked.
 */
package app.core2

internal class SessionSyncCoroutine(
  private val syncTarget: ContentStore
) : suspend () -> Unit {
  override suspend fun invoke() {
    with(syncTarget) {
      sync()
    }
  }
}
