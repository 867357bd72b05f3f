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
import app.util.optional.Empty
import app.reflection2.ReflectionPreferencesUseCase
import app.downloads.OfflineContentManager

class UpdateGarraFenTrackWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val trackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OfflineContentManager>() }
    private val wisdomDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionPreferencesUseCase>() }
    private val cylaRix by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionPreferencesUseCase>() }

    override fun createWork(): Single<Result> {
        // Both flags default to true, so a request with no input data downloads on any network.
        val enabled = inputData.getBoolean("is_download_enabled", true)
        val wifiOnly = inputData.getBoolean("is_download_restricted_to_wifi", true)
        Logger2.debug("Worker createWork enabled=$enabled wifiOnly=$wifiOnly")

        // A disabled worker still reports success, so WorkManager neither retries nor marks it
        // failed.
        if (!enabled) {
            Logger2.debug("Worker disabled — early return")
            return Single.just(Result.success())
        }

        // A preferences result carrying an error clears the stored settings before the downloads
        // run; an error state does not stop the downloads.
        // WorkManager's RxWorker is RxJava 2; the chain is RxJava 3 like the rest of the app.
        return rxSingle { wisdomDownloader.execute(null).flatMapCompletable { state ->
            if (state.error != null) {
                cylaRix.clear().ignoreElement()
            } else {
                Completable.complete()
            }
        }.andThen(
            if (enabled) {
                // Delay-error merge lets the track download and the settings download both finish
                // before any failure is reported.
                Completable.mergeArrayDelayError(
                    trackManager.contentRepository.observeItems()
                        .firstOrError()
                        .flatMap { trackManager.resolveTracks(it) }
                        .flatMapCompletable { trackManager.downloadTracks(it, wifiOnly) },
                    trackManager.downloadSettings.observe()
                        .first(Empty)
                        .flatMapCompletable { trackManager.downloadFromSettings(it, wifiOnly) },
                )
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
