/*
 * Background job that creates a playlist for the client id in the input data. It fails at once if
 * that id is absent. Otherwise the repository call is awaited inside fromAction, so any error
 * becomes a failure result.
 */
package org.quasania.android.cache.workmanager.playlist

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.playlist2.PlaylistRepository
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CreatePlaylistWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<app.markers4.AudioDownloadRepository>() as PlaylistRepository
    }

    override fun createWork(): Single<Result> {
        val clientId = inputData.getString(KEY_CLIENT_ID) ?: return Single.just(Result.failure())

        // The lazy lookup and its cast happen here, not at construction, so their errors are
        // caught as well.
        return io.reactivex.Completable.fromAction { lazyService.value.createPlaylist(clientId).blockingAwait() }
            .toSingle { Result.success() }
            .onErrorReturn {
                Result.failure()
            }
    }

    companion object {
        const val KEY_CLIENT_ID = "client_id"
    }
}
