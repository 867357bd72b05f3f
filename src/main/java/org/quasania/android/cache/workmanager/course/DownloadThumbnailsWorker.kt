/*
 * Background job that asks the injected OfflineContentManager to refresh downloaded thumbnails.
 * Completion becomes success and any error becomes failure.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.log.Logger2 as Logger
import app.downloads.OfflineContentManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadThumbnailsWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    /**
     * Koin resolves this field lazily, on its first use inside createWork.
     */
    private val thumbnailDownloader: OfflineContentManager by inject()

    override fun createWork(): Single<Result> {
        // The log line is written as soon as createWork is called, before the update is subscribed
        // to.
        Logger.log("Update downloaded thumbnails ")
        // Both scheduler calls use the same scheduler.
        return thumbnailDownloader.updateDownloadedThumbnails()
            .m(Schedulers.io())
            .p(Schedulers.io())
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
