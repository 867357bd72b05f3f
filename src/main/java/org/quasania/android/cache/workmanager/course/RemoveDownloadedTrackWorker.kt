package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.downloads.OfflineContentManager
import app.work.s_2
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoveDownloadedTrackWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val downloadRemover: OfflineContentManager by inject()

    override fun createWork(): Single<Result> {
        // A missing container id ends the work with s_2() before any track is touched.
        val containerId =
            inputData.getString("container_id")
                ?: return Single.just(s_2())

        // Each emission of downloaded tracks triggers removal; onDeleteContent runs only after the
        // stream completes without error, and defer creates that Completable only at that point.
        return downloadRemover.observeDownloadedTracks(containerId)
            .flatMapCompletable { downloadedFragments ->
                downloadRemover.removeDownloadedTracks(downloadedFragments)
            }
            .andThen(Completable.defer { downloadRemover.onDeleteContent(containerId) })
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

}
