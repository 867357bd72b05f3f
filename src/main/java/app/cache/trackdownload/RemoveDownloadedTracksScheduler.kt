/*
 * Enqueues one-off background work that removes downloaded tracks for a container id. Each call
 * gives RemoveDownloadedTrackWorker the id as input, retries it with linear 10-second backoff, and
 * enqueues it as unique work named after the id.
 */
package app.cache.trackdownload

import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.log.Logger2 as Logger
import org.quasania.android.cache.workmanager.course.RemoveDownloadedTrackWorker
import java.util.concurrent.TimeUnit

class RemoveDownloadedTracksScheduler(
    val workManager: WorkManager,
) {
    fun scheduleRemoveDownloadedTracks(id: String) {
        val workTag = "RemoveDownloadedTrack:$id}"
        Logger.debug("Schedule remove downloaded tracks for container id $id")
        val builder =
            OneTimeWorkRequestBuilder<RemoveDownloadedTrackWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .setInputData(
                    workDataOf(
                        "container_id" to id,
                    )
                )
                .addTag("RemoveDownloadedTrack")

        // From API 31 (S) the request asks to run expedited, and runs as normal work once the
        // expedited quota is used up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }

        // With KEEP, a repeat call for the same id is ignored while earlier work is still pending
        // or running.
        workManager.enqueueUniqueWork(
            workTag,
            ExistingWorkPolicy.KEEP,
            builder.build()
        )
    }
}
