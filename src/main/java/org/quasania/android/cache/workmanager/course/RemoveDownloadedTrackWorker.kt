/*
 * Background job that deletes every downloaded track under one container id and then calls
 * onDeleteContent for that container. The removal chain is rx3 and is bridged into RxWorker's rx2
 * Single through a coroutine that awaits it.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.downloads.OfflineContentManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoveDownloadedTrackWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val downloadRemover: OfflineContentManager by inject()

    override fun createWork(): Single<Result> {
        // A missing container id ends the work as failed before any track is touched.
        val containerId =
            inputData.getString("container_id")
                ?: return Single.just(Result.failure())

        // Completable.defer delays creating the onDeleteContent call until the track removal
        // completes. An error from either step becomes Result.failure().
        return rxSingle {
            downloadRemover.observeDownloadedTracks(containerId)
                .flatMapCompletable { downloadedFragments ->
                    downloadRemover.removeDownloadedTracks(downloadedFragments)
                }
                .andThen(Completable.defer { downloadRemover.onDeleteContent(containerId) })
                .toSingle { Result.success() }
                .onErrorReturn { Result.failure() }
                .await()
        }
    }

}
