package app.cache.trackdownload

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

class UpdateThumbnailsScheduler(
    val workManager: WorkManager
) {
    /**
     * Work here runs only while a network connection is available.
     */
    val periodMinutes = 6L

    // Define which Internet connections are appropriate for the work
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
