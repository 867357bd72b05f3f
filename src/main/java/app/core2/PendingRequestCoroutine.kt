package app.core2

import kotlinx.coroutines.sync.withLock

class PendingRequestCoroutine(
  private val owner: PendingRequest,
) {
  /**
   * Suspends until whoever holds owner.lock lets go of it.
   */
  suspend operator fun invoke() {
    // Waits until the lock is free and releases it again right away.
    owner.lock.withLock { }
  }
}
