/*
 * Queues a single UpdateGarraFenTrackWorker run under a fixed unique name. The Wi-Fi restriction
 * is passed both as worker input and as the network constraint that decides when the run may
 * start.
 */
package app.workers2

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.log.Logger2 as AppLogger
import org.quasania.android.cache.workmanager.reflection.UpdateGarraFenTrackWorker
import java.util.concurrent.TimeUnit

class GarraFenTrackScheduler(private val workManager: WorkManager)  {
    /**
     * Both constraint sets are built once per scheduler and reused. UNMETERED typically means
     * Wi-Fi, while CONNECTED accepts any network.
     */
    private val unmeteredConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.UNMETERED)
        .build()

    private val connectedConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun scheduleImmediateUpdate(isDownloadRestrictedToWiFi: Boolean) {
        AppLogger.log("Scheduling immediate Daily Wisdom update")

        // These keys are read by UpdateGarraFenTrackWorker, so renaming them here breaks its
        // input.
        val workData = workDataOf(
            "is_download_enabled" to true,
            "is_download_restricted_to_wifi" to isDownloadRestrictedToWiFi
        )

        // With linear backoff of five minutes, a retried run waits 5, then 10, then 15 minutes
        // after successive failed attempts.
        val request =
            OneTimeWorkRequestBuilder<UpdateGarraFenTrackWorker>()
                .setInputData(workData)
                .setConstraints(
                    if (isDownloadRestrictedToWiFi) unmeteredConstraints else connectedConstraints
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
                .addTag("ImmediateGarraFenTrackUpdate")
                .build()

        // REPLACE cancels any unfinished work under this name before enqueueing, so only the
        // latest call's request and Wi-Fi setting survive.
        workManager.enqueueUniqueWork(
            "ImmediateGarraFenTrackUpdate",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
