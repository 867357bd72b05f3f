/*
 * Background job that forces a reload of all packs through the injected PackContentRepository and
 * reports the outcome to WorkManager as success or failure.
 */
package org.quasania.android.cache.workmanager.content

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.content2.PackContentRepository
import app.log.Logger2 as Logger
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateAllContentWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val contentUpdater: PackContentRepository by inject()

    /**
     * The blocking wait holds RxWorker's background thread for the whole reload, and any thrown
     * error ends as Result.failure() rather than a retry.
     */
    override fun createWork(): Single<Result> {
        Logger.log("Start updating all content")
        // The repository's forced reload is rx3; the worker's result is RxWorker's (rx2) Single.
        return Completable.fromAction { contentUpdater.reloadPacks().blockingAwait() }
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
