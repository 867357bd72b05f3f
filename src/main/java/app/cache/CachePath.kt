package app.cache

import app.cache4.CacheFolder
import io.reactivex.Completable
import java.io.File
import storage.Preferences

/**
 * Holds the preferences store used for the cache path.
 */
class CachePath(val cachePath: Preferences) {
    /** Deletes the folder under the cache root, with what it holds (ClearCacheFolderWorker; SwitchRunnable 1). */
    fun clearCacheFolder(folder: CacheFolder): Completable =
        Completable.fromAction { File(File(cachePath.path), folder.folderName).deleteRecursively() }
}
