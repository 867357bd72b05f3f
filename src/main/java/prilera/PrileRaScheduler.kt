/*
 * Enqueues a one-time background update of a PrileRa item through WorkManager, run only while the
 * device has a network connection and retried with exponential backoff. Each request is unique per
 * tag and item id, so a new request for the same item replaces any pending or running one instead
 * of queuing beside it.
 */
package prilera

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import contentpointer.PrileRaModel
import org.quasania.android.cache.workmanager.prilera.UpdatePrileRaWorker
import java.util.concurrent.TimeUnit

class PrileRaScheduler(
    val workManager: WorkManager
) {

    val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val updateWorkerTag = "PrileRaWorkerTag"
    val hideWorkerTag = "HidePrileRaWorkerTag"
    val removeWorkerTag = "RemovePrileRaWorkerTag"

    fun enqueueUpdate(model: PrileRaModel) {
        // Retry delays start at 10 seconds and grow exponentially under WorkManager's policy.
        val updateRequest = OneTimeWorkRequestBuilder<UpdatePrileRaWorker>()
            .setInputData(
                UpdatePrileRaWorker.createInputData(
                    model = model
                )
            )
            .setConstraints(constraints)
            .addTag(updateWorkerTag)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10,
                TimeUnit.SECONDS
            )
            .build()

        workManager.enqueueUniqueWork(
            uniqueWorkName(updateWorkerTag, model.id),
            ExistingWorkPolicy.REPLACE,
            updateRequest
        )
    }

    companion object {
        /**
         * For example, tag "PrileRaWorkerTag" and id "42" give "PrileRaWorkerTag_42".
         */
        @JvmStatic
        fun uniqueWorkName(tag: String, id: String) = "${tag}_" + id
    }
}
