package app.clearcache

import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import app.cache4.CacheFolder
import app.work4.WorkManagerHolder
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import org.quasania.android.cache.workmanager.cleanup.ClearCacheFolderWorker

/**
 * Wraps the scheduler that clears cache folders.
 */
class ClearCacheHolder(val clearCacheScheduler: WorkManagerHolder) {
    /**
     * Schedules ClearCacheFolderWorker for the folder once a day, the first run a day from now (SwitchRunnable 26);
     * every folder shares the one unique work "ClearCache", which a later call leaves as it is.
     */
    fun clearCache(folder: CacheFolder): Completable = Completable.fromAction {
        val request = PeriodicWorkRequestBuilder<ClearCacheFolderWorker>(1L, TimeUnit.DAYS)
            .setInitialDelay(1L, TimeUnit.DAYS)
            .setInputData(workDataOf("cache_folder_name" to folder.folderName))
            .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
            .addTag("ClearCache")
            .build()
        clearCacheScheduler.workManager.enqueueUniquePeriodicWork("ClearCache", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
