/*
 * Runs as a WorkManager job that may refresh reflections and then downloads tracks reported by the
 * offline content manager. If the enabled flag in the input is off, the job ends at once with
 * success. Otherwise the preferences use case decides whether a refresh runs, and the downloads
 * start only after that step completes. The RxJava 3 chain is awaited inside rxSingle so that the
 * worker can return a Single, and any error turns into a retry.
 */
package org.quasania.android.cache.workmanager.reflection

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import io.reactivex.rxjava3.core.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await
import kotlin.LazyThreadSafetyMode
import app.log.Logger2
import app.util.optional.Success
import app.content6.ReflectionRepository
import app.reflection2.ReflectionPreferencesUseCase
import app.downloads.OfflineContentManager
import lesson.DownloadedLesson

class UpdateGarraFenTrackWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    /**
     * Each dependency is looked up from Koin only on first access, so nothing is resolved until
     * createWork needs it.
     */
    private val trackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OfflineContentManager>() }
    private val wisdomDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionPreferencesUseCase>() }
    private val cylaRix by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionRepository>() }

    override fun createWork(): Single<Result> {
        // Both flags default to true when their key is missing from the input data.
        val enabled = inputData.getBoolean("is_download_enabled", true)
        val wifiOnly = inputData.getBoolean("is_download_restricted_to_wifi", true)
        Logger2.debug("Worker createWork enabled=$enabled wifiOnly=$wifiOnly")

        if (!enabled) {
            Logger2.debug("Worker disabled — early return")
            return Single.just(Result.success())
        }

        // Reflections whose expiry calls for it are fetched again before the downloads run; the
        // request's network constraint already holds the Wi-Fi setting.
        // WorkManager's RxWorker is RxJava 2; the chain is RxJava 3 like the rest of the app.
        return rxSingle { wisdomDownloader.buildMaybe(null).flatMapCompletable { shouldUpdate ->
            Logger2.debug("Worker shouldUpdateReflection=$shouldUpdate")
            // The value is compared with true, so a null or false result skips the refresh and
            // goes straight on to the downloads.
            if (shouldUpdate == true) {
                cylaRix.refreshReflections()
            } else {
                Completable.complete()
            }
        }.andThen(
            if (enabled) {
                // The track of the current reflection is downloaded and stored.
                trackManager.observeDownloadedTracks()
                    .flatMapCompletable {
                        // Only Success emissions start a download, which wraps the value's id in a
                        // DownloadedLesson. The download's own result is dropped, and any other
                        // emission is passed over.
                        if (it is Success) trackManager.downloadTrack(DownloadedLesson(it.value.id)).ignoreElement()
                        else Completable.complete()
                    }
            } else {
                Completable.complete()
            },
        ).subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
            .await() }
    }

}
