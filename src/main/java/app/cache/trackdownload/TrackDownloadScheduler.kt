/*
 * Schedules background downloads of course tracks as one unique work request per course, capped by
 * the concurrent download limit from the track download cache. scheduleTrackDownloads counts the
 * downloads already running and fills only the free slots from the front of the list. Each course
 * goes with the shared settings to DownloadTrackWorker through LessonParser. Work names come from
 * trackTag, so cancelTracks can find the same per-course work later.
 */
package app.cache.trackdownload

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.log.Logger2 as Logger
import app.course3.CourseDataModel as Course
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import app.lessons.LessonParser
import trackdownload.TrackDownloadCache
import workstatus.runningDownloadsCount
import java.util.concurrent.TimeUnit

/**
 * Sets up & schedules the "DownloadTrack" jobs
 */
class TrackDownloadScheduler(
    val workManager: WorkManager,
    val concurrentTrackDownload: TrackDownloadCache
) {

    val workName = "UpdateThumbnails"
    val periodMinutes = 14L


    // Define which Internet connections are appropriate for downloading tracks
    val connectedConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * This unmetered network requirement is how the Wi-Fi-only setting is enforced in
     * scheduleTrackDownloads.
     */
    val unmeteredConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.UNMETERED)
        .build()

    // Schedule a download worker for each of the specified tracks, within the concurrency limit
    fun scheduleTrackDownloads(fileModelList: ArrayList<Course>, isDownloadRestrictedToWiFi: Boolean, coursesIds: List<String>, maxSmartDownloadedFilesLimit: Int) {
        // With an empty list nothing is scheduled, and the running-work query is skipped.
        if (fileModelList.isEmpty()) return

        Logger.debug("Schedule download tracks for ${fileModelList.map { it.id }}")

        val runningDownloads = runningDownloadsCount(workManager)
        // Free slots are the limit minus running jobs. For example, a limit of 3 with 1 running
        // schedules only the first 2 courses, and the rest are dropped, not queued.
        if (runningDownloadsCount(workManager) >= concurrentTrackDownload.maxConcurrentDownloads)
            Logger.debug("Already running download jobs, aborting: $runningDownloads")

        else {
            // For each file to download, individually schedule a work request
            fileModelList.take((concurrentTrackDownload.maxConcurrentDownloads - runningDownloads).coerceAtLeast(0)).forEach { course ->
               
                val workTag = trackTag(course.id)

                // Failed downloads retry after a delay that grows linearly in two-minute steps.
                val builder = OneTimeWorkRequestBuilder<DownloadTrackWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        2,
                        TimeUnit.MINUTES
                    )
                    .setInputData(
                        LessonParser.toDownloadSettings(
                            InputData(
                                course = course,
                                coursesIds = coursesIds,
                                maxSmartDownloadedFilesLimit = maxSmartDownloadedFilesLimit,
                                isDownloadRestrictedToWiFi = isDownloadRestrictedToWiFi
                            )
                        )
                    )
                    .addTag(workTag)
                    .addTag("DownloadTrack")

                if (isDownloadRestrictedToWiFi)
                    builder.setConstraints(unmeteredConstraints)
                else
                    builder.setConstraints(connectedConstraints)

                // APPEND_OR_REPLACE chains the request after pending work for the same course, or
                // replaces that chain if it failed or was cancelled.
                workManager.enqueueUniqueWork(
                    workTag,
                    ExistingWorkPolicy.APPEND_OR_REPLACE, builder.build()
                )
            }
        }
    }

    /**
     * Cancels by the per-course unique name used when enqueuing, so unknown ids match no work.
     */
    fun cancelTracks(ids: List<String>) {
        ids.forEach { id ->
            workManager.cancelUniqueWork(trackTag(id))
        }
    }

}

/**
 * Enqueue and cancel both build names here, so they must stay identical.
 */
fun trackTag(id: String) = "DownloadTrack:${id}"
