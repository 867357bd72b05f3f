/*
 * Background job that copies a shared playlist through the playlist repository. It needs both a
 * playlist id and a client id from the input data, and if either is missing it fails before the
 * repository is looked up.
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

class CopyPlaylistWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The Koin lookup asks for the download repository and casts it, so a binding that is not
        // a PlaylistRepository throws on first access.
        get<app.markers4.AudioDownloadRepository>() as PlaylistRepository
    }

    override fun createWork(): Single<Result> {
        val playlistId = inputData.getString(KEY_PLAYLIST_ID) ?: return Single.just(Result.failure())
        val clientId = inputData.getString(KEY_CLIENT_ID) ?: return Single.just(Result.failure())

        // Both the lookup and blockingAwait run inside fromAction, so a cast error or a repository
        // error becomes a failure result.
        return io.reactivex.Completable.fromAction { lazyService.value.copySharedPlaylist(playlistId, clientId).blockingAwait() }
            .toSingle { Result.success() }
            .onErrorReturn {
                Result.failure()
            }
    }

    companion object {
        const val KEY_PLAYLIST_ID = "playlist_id"
        const val KEY_CLIENT_ID = "client_id"
    }
}
