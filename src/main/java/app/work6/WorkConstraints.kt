/*
 * Builds one fixed constraint configuration for each instance, in which the network type is the
 * only requirement that is switched on.
 */
package app.work6

import androidx.work.WorkManager as AppContext
import app.work.ConstraintSettings
import app.work.ContentUriTrigger
import androidx.work.NetworkType
import app.workutil.NetworkRequest

/**
 * Holds the work manager together with constraints that require a connected network.
 */
class WorkConstraints(
    val workManager: AppContext
) {
    /**
     * All four boolean requirements are false and the content trigger set is an empty read-only
     * copy, which leaves networkType CONNECTED as the only requirement that is set.
     */
    val constraints: ConstraintSettings =
        ConstraintSettings(
            networkCapabilityRequest = NetworkRequest(null),
            networkType = NetworkType.CONNECTED,
            requiresBatteryNotLow = false,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false,
            triggerMaxContentDelay = -1,
            triggerContentUpdateDelay = -1,
            contentUriTriggers = LinkedHashSet<ContentUriTrigger>().toSet()
        )
}
