/*
 * Background WorkManager job that empties one cache folder chosen by name from its input data. The
 * name stored under "cache_folder_name" is matched against the CacheFolder entries, and the
 * matching entry is handed to the injected CachePath. Completion of the clear maps to success,
 * while a missing name, an unknown name or an error maps to failure.
 */
package org.quasania.android.cache.workmanager.cleanup

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.cache.CachePath
import app.cache4.CacheFolder
import androidx.work.ListenableWorker
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClearCacheFolderWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val cacheManager: CachePath by inject()

    override fun createWork(): Single<Result> {
        // A missing folder name ends the work with a failure instead of throwing.
        val folderName =
            inputData.getString("cache_folder_name")
                ?: return Single.just(ListenableWorker.Result.Failure())

        // Only folders known by name are handled.
        val folderToClean =
            CacheFolder.entries.firstOrNull { it.folderName == folderName }
                ?: return Single.just(ListenableWorker.Result.Failure())

        // Errors from clearing become Result.failure(), so WorkManager marks the job failed and
        // does not retry it.
        return cacheManager.clearCacheFolder(folderToClean)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
