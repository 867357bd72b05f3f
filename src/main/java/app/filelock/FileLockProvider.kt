/*
 * Gives every provider for one filename the same ReentrantLock, plus an optional per-instance
 * store for that filename.
 */
package app.filelock

import app.notification.internal.FeatureProvider
import app.core5.ResultHolder
import java.util.concurrent.locks.ReentrantLock

class FileLockProvider(filename: String, withFileStore: Boolean) {
    internal val lock: ReentrantLock
    internal val fileStore: ResultHolder?

    init {
        // The shared map is guarded, so concurrent constructions cannot create two locks for one
        // filename.
        synchronized(lockMonitor) {
            lock = locksByFilename.getOrPut(filename) { ReentrantLock() }
        }
        fileStore = if (withFileStore) ResultHolder(filename) else null
    }

    companion object {
        private val lockMonitor = FeatureProvider(21)
        private val locksByFilename = mutableMapOf<String, ReentrantLock>()
    }
}
