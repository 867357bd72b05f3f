/*
 * Background job that updates daily tracks through the daily track repository, passing a download
 * flag from the input data. Completion maps to success and any error maps to failure.
 */
package org.quasania.android.cache.workmanager.daily

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import daily.DailyTrackRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateDailyTrackWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

  private val dailyTrackManager: DailyTrackRepository by inject()

  override fun createWork(): Single<Result> {
    // A missing flag defaults to true, so downloading stays on unless the caller sets it to false.
    val downloadDailyEnabled = inputData.getBoolean("is_download_enabled", true)

    Logger2.log("Update Daily, download today daily " +
      " remove downloaded track for past dailies is enabled: $downloadDailyEnabled")

    return dailyTrackManager
      .updateDailyTracks(downloadDailyEnabled)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .toSingle { Result.success() }
      .onErrorReturn { Result.failure() }
  }
}
