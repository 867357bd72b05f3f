/*
 * Exposes WorkManager constraints that let work run only while a network connection is present.
 */
package app.sync5

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

class WorkConstraintsProvider(
    private val workManager: WorkManager,
) {

    /**
     * Built once per provider instance, so every reader gets the same Constraints object.
     */
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(
            NetworkType.CONNECTED,
        )
        .build()
}
