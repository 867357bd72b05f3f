/*
 * Holds a WorkManager and a constraint set, built once per instance, that requires any network
 * connection.
 */
package app.workers2

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

class GarraFenWorkConstraints(private val workManager: WorkManager)  {
    private val connectedConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
