/*
 * Runs as an RxJava Action that schedules user-progress work. Type 1 enqueues a unique
 * stats-update request built here, and every other type defers to the scheduler's
 * enqueueUpdateUserHistory.
 */
package app.lambdas3

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import io.reactivex.rxjava3.functions.Action
import app.workmanager.prepareWorkRequest as configureWorkRequest
import java.util.concurrent.TimeUnit
import org.quasania.android.cache.workmanager.user.UpdateUserProgressWorker

class UserProgressTask(
    private val owner: UserProgressRepository,
    private val type: Int
) : Action {

    override fun run() {
        when (type) {
            1 -> {
                // constraints and workManager come from updateUserScheduler through with.
                with(owner.updateUserScheduler) {
                    val builder =
                        OneTimeWorkRequest.Builder(UpdateUserProgressWorker::class.java)
                            .setConstraints(constraints)
                            .addTag("UpdateUserStatsTag")
                    configureWorkRequest(builder)
                    // Exponential backoff from 10 seconds retries roughly 10, 20, then 40 seconds
                    // later.
                    val request = builder
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                        .build()
                    // APPEND_OR_REPLACE chains this request after pending work of the same name,
                    // or replaces that chain if it failed or was cancelled.
                    workManager.enqueueUniqueWork(
                        "UpdateUserStatsTag",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        request
                    )
                }
            }

            else -> owner.updateUserScheduler.enqueueUpdateUserHistory()
        }
    }
}
