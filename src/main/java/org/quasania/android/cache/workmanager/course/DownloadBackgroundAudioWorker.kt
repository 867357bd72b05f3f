/*
 * Background job that downloads the audio for one item described by the text stored under
 * "downloaded_background_audio". createWork parses that text with BackgroundAudioParser and hands
 * the result, along with an optional limit, to the injected OfflineContentManager. onStopped
 * parses the same input again, only to log which id was cancelled.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.backgroundaudio.BackgroundAudioParser
import app.downloadwork.DownloadWorkerKey
import app.log.Logger2 as Logger
import app.downloads.OfflineContentManager
import app.work.WorkerKey
import app.work.s_2
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadBackgroundAudioWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val backgroundAudioDownloader: OfflineContentManager by inject()

    override fun onStopped() {
        // Parsing failures only drop the id from the log line.
        val fragmentId = try {
            val fragment = inputData.getString("downloaded_background_audio")
            fragment?.let { BackgroundAudioParser.parse(it) }?.let { ", id ${it.caseId}" } ?: ""
        } catch (e: Exception) {
            ""
        }
        Logger.log("Stopped downloading background audio $fragmentId")
    }

    override fun createWork(): Single<Result> {
        val downloadTrack =
            inputData.getString("downloaded_background_audio")
        val downloadLimit =
            inputData.getInt("downloaded_background_audio_limit", Int.MAX_VALUE)
        // If parsing returns null, the work ends at once with whatever s_2() returns, and nothing
        // is logged or downloaded.
        val downloadMarker =
            BackgroundAudioParser.parse(downloadTrack) ?: return Single.just(s_2())
        val fragmentId = downloadMarker.caseId
        Logger.log("Start downloading background audio for $fragmentId")
        // Completion maps to success, and any download error maps to failure.
        return backgroundAudioDownloader.downloadBackgroundAudio(downloadMarker, downloadLimit)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object {
        @JvmField
        val KEY: WorkerKey = DownloadWorkerKey
    }
}
