/*
 * Waits for a WorkManager job to reach a final state by polling it, and also holds a constraint
 * set that needs a connected network.
 */
package app.sync.work

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class WorkCompletionWaiter(val workManager: WorkManager) {

    val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // Polls the work's state until it has finished; a timeout or any error completes quietly.
    fun observeWorkCompletion(uuid: UUID): Completable {
        // Ticks every 200 ms on the computation scheduler; get() blocks that thread until the
        // WorkInfo future resolves.
        return Flowable.interval(200, 200, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map {
                // A null WorkInfo, for example for an unknown id, counts as unfinished, so polling
                // goes on until the 10 s timeout.
                when (workManager.getWorkInfoById(uuid).get()?.state) {
                    // Success, failure and cancellation all end the wait alike, so the caller
                    // cannot tell them apart.
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED -> true

                    else -> false
                }
            }
            .filter { it }
            .firstOrError()
            .ignoreElement()
            .timeout(10, TimeUnit.SECONDS, Schedulers.single())
            .onErrorComplete()
    }
}
