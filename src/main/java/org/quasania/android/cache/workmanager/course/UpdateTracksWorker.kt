/*
 * Background job that reads the download-enabled setting and passes it to the file downloader,
 * which updates files already downloaded.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.cache.download.DownloadSettingsRepository
import downloads.FileDownloader
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateTracksWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

  private val trackRepository: DownloadSettingsRepository by inject()
  private val fileDownloader: FileDownloader by inject()

  override fun createWork(): Single<Result> {
    Logger2.log("Update downloaded files worker")

    // firstOrError takes only the first value, so the job finishes instead of following later
    // changes. An empty stream or any error ends as Result.failure.
    return trackRepository
      .observeDownloadEnabled()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .firstOrError()
      .flatMapCompletable { isDownloadEnabled -> fileDownloader.updateDownloadedFiles(isDownloadEnabled) }
      .toSingle { Result.success() }
      .onErrorReturn { Result.failure() }
  }
}
