package app.cache

import app.cache4.CacheFolder
import io.reactivex.Completable
import java.io.File
import storage.Preferences

/**
 * Holds the preferences store used for the cache path.
 */
class CachePath(val cachePath: Preferences) {
    /** Deletes the folder under the cache root with all it holds (as profile.SwitchRunnable's kind 1 does). */
    fun clearCacheFolder(cacheFolder: CacheFolder): Completable =
        Completable.fromAction { File(File(cachePath.path), cacheFolder.folderName).deleteRecursively() }
}
