/*
 * Builds and enqueues WorkManager requests that save playback progress and refresh user history,
 * and both kinds need a connected network. Progress saves are unique per content id and are
 * deferred past the lambda interval, while history updates share one unique name. In both cases a
 * new request replaces any pending one.
 */
package app.velvonex

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.lambdas3.Network2
import app.serialization.AddRecentlyPlayedModel
import org.quasania.android.cache.workmanager.user.SavePlaybackProgressWorker
import org.quasania.android.cache.workmanager.user.UpdateUserHistoryWorker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PlaybackProgressScheduler(
  val workManager: WorkManager,
  private val savePlaybackProgressIntervalInMs: Network2,
) {
  val constraints: Constraints
  private val activeJobs = ConcurrentHashMap<String, Any>()

  init {
    constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
  }

  fun enqueueSavePlaybackProgress(
    addRecentlyPlayedModel: AddRecentlyPlayedModel,
    playbackProgressPosition: Long,
  ) {
    // The delay is the lambda interval plus five seconds, so 30000 ms gives 35000 ms, and failed
    // runs retry with exponential backoff starting at 10 seconds.
    val getSaveRequest =
      OneTimeWorkRequest.Builder(SavePlaybackProgressWorker::class.java)
        .setConstraints(constraints)
        .setInitialDelay(
          savePlaybackProgressIntervalInMs.lambdaIntervalMs + TimeUnit.SECONDS.toMillis(5),
          TimeUnit.MILLISECONDS
        )
        .setInputData(
          Data.Builder()
            .putString(
              "add_recently_played_param",
              SavePlaybackProgressWorker.json.encodeToString(AddRecentlyPlayedModel.serializer(), addRecentlyPlayedModel)
            )
            .putLong(
              "playback_progress_position_param",
              playbackProgressPosition
            )
            .build()
        )
        .setBackoffCriteria(
          BackoffPolicy.EXPONENTIAL,
          10,
          TimeUnit.SECONDS
        )
        .addTag("SavePlaybackProgress")
        .build()

    // REPLACE with a name built from the content id means a newer save for the same content
    // cancels the pending one, while saves for different content stay queued side by side.
    workManager.enqueueUniqueWork(
      "SavePlaybackProgress:${addRecentlyPlayedModel.contentId}",
      ExistingWorkPolicy.REPLACE,
      getSaveRequest
    )
  }

  fun enqueueUpdateUserHistory() {
    val getSaveRequest =
      OneTimeWorkRequest.Builder(UpdateUserHistoryWorker::class.java)
        .setConstraints(constraints)
        .addTag("UpdateUserHistory")
        .build()

    // All history updates share one name, so at most one is pending at a time.
    workManager.enqueueUniqueWork(
      "UpdateUserHistory",
      ExistingWorkPolicy.REPLACE,
      getSaveRequest
    )
  }
}
