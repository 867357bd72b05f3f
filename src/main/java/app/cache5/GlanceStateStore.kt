/*
 * Keeps one DataStore per file name in a process-wide map and creates each one on first use
 * through CacheAccess.loadCache while holding a mutex. Reads and updates look up or create the
 * store first, then call its data or updateData. Deletion drops both the map entry and the backing
 * file.
 */
package app.cache5

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// synchronized access to multiple DataStore singletons
object GlanceStateStore {
    private val mutex = Mutex()
    /**
     * Keyed by fileName; an entry stays here until deleteDataStore removes it.
     */
    private val dataStores =
        mutableMapOf<String, DataStore<*>>()

    /**
     * The cast is unchecked, so every caller must use the same T for a given fileName.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getDataStore(
        context: Context,
        cacheStore: CacheAccess,
        fileName: String,
    ): DataStore<T> {
        mutex.withLock {
            return dataStores.getOrPut(fileName) {
                cacheStore.loadCache(
                    context, fileName,
                ) as DataStore<*>
            } as DataStore<T>
        }
    }

    suspend fun <T> getState(
        context: Context,
        cacheStore: CacheAccess,
        fileName: String,
    ): T {
        return getDataStore<T>(
            context, cacheStore, fileName,
        ).data.first()
    }

    suspend fun <T> updateState(
        context: Context,
        cacheStore: CacheAccess,
        fileName: String,
        transform: suspend (t: T) -> T,
    ): T {
        return getDataStore<T>(
            context, cacheStore, fileName,
        ).updateData(transform)
    }

    suspend fun deleteDataStore(
        context: Context,
        cacheStore: CacheAccess,
        fileName: String,
    ) {
        mutex.withLock {
            dataStores.remove(fileName)
            // This runs inside the lock, so no caller can reload the store between removing the
            // entry and deleting the file.
            cacheStore.getCacheFile(context, fileName).delete()
        }
    }
}
