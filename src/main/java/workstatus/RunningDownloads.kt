package workstatus

import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * How many track downloads ("DownloadTrack" work) are running now.
 */
fun runningDownloadsCount(workManager: WorkManager): Int =
    workManager.getWorkInfosByTag("DownloadTrack").get().count { it.state == WorkInfo.State.RUNNING }
