/*
 * Schedules UpdatePackProgressStatusWorker runs that mark a pack as played or reset its progress.
 * Both methods build identical requests except for the reset flag, sharing one network constraint
 * and one tag. Each request is enqueued as unique work named after the pack id with REPLACE, so
 * only the latest request per pack stays pending.
 */
package app.pack.progress

import app.log.Logger2
import app.work.Constraints
import app.work.Data
import app.work.ExistingWorkPolicy
import app.work.NetworkType
import app.work.WorkRequestBuilder2
import app.workdata.DataChecks
import org.quasania.android.cache.workmanager.pack.UpdatePackProgressStatusWorker

class PackProgressScheduler(
    val workManager: app.work.AppContext,
) {
    /**
     * Shared by both requests, so work runs only while connected, with no battery, charging, idle
     * or storage requirement.
     */
    val constraints = Constraints(
        requiredNetworkType = NetworkType.CONNECTED,
        requiresBatteryNotLow = false,
        requiresCharging = false,
        requiresDeviceIdle = false,
        requiresStorageNotLow = false,
    )

    fun markPackAsPlayed(id: String) {
        Logger2.instance.logInfo("Schedule mark pack as played $id")
        val inputData = Data(
            linkedMapOf<String, Any?>(
                "pack_id" to id,
                "is_resetting_pack_progress" to false,
            )
        )
        DataChecks.verify(inputData)
        val workRequest = WorkRequestBuilder2(UpdatePackProgressStatusWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .addTag("UpdatePackProgressStatus")
            .build()

        // For pack "p1" the name is "UpdatePackProgressStatus_p1", so a pending reset for "p1" is
        // replaced by this mark, while other packs are unaffected.
        workManager.enqueueUniqueWork(
            "UpdatePackProgressStatus_$id",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Uses the same unique name as markPackAsPlayed, so whichever of the two is called last for an
     * id replaces the other's pending request.
     */
    fun resetPack(id: String) {
        Logger2.instance.logInfo("Schedule reset pack $id")
        val inputData = Data(
            linkedMapOf<String, Any?>(
                "pack_id" to id,
                "is_resetting_pack_progress" to true,
            )
        )
        DataChecks.verify(inputData)
        val workRequest = WorkRequestBuilder2(UpdatePackProgressStatusWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .addTag("UpdatePackProgressStatus")
            .build()

        workManager.enqueueUniqueWork(
            "UpdatePackProgressStatus_$id",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }
}
