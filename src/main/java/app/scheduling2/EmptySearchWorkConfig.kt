/*
 * Holds the WorkManager together with a connected-network constraint and the tag for empty search
 * result update work.
 */
package app.scheduling2

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

class EmptySearchWorkConfig(
    val workManager: WorkManager,
) {
    val constraints: Constraints =
        Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
        )
    val tag = "UpdateEmptySearchResults"
}
