package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.lessons.LessonParser
import app.log.Logger2 as Logger
import app.downloads.OfflineContentManager
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadTrackWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val trackDownloader: OfflineContentManager by inject()

    /**
     * Only logs on stop; a parse error just leaves the id out of the message.
     */
    override fun onStopped() {
        // Parsing failures only drop the id from the log line.
        val fragmentId = try {
            val fragment = inputData.getString("downloaded_lesson")
            fragment?.let { LessonParser.parse(it) }?.let { ", id ${it.caseId}" } ?: ""
        } catch (e: Exception) {
            ""
        }
        Logger.log("Stopped downloading course audio $fragmentId")
    }

    /**
     * Parsing runs inside fromCallable on Schedulers.io(), so a parse exception becomes Result.failure()
     * instead of being thrown. A null parse result is not allowed as a Single value in RxJava 2,
     * so a missing lesson also ends in failure.
     */
    override fun createWork(): Single<Result> =
        Single.fromCallable { inputData.getString("downloaded_lesson")?.let { LessonParser.parse(it) } }
            .subscribeOn(Schedulers.io())
            .flatMap { downloadMarker -> rxSingle { trackDownloader.downloadTrack(downloadMarker!!).await() } }
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
}
