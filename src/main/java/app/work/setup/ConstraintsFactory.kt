package app.work.setup

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType

/** Keeps the work manager together with constraints that require a connected network. */
class ConstraintsFactory(val workManager: WorkManager) {

    /**
     * Built once per factory, so work using these constraints waits for a connected network.
     */
    val constraints: Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
}
