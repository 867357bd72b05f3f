/*
 * Runs as a WorkManager job that removes entries by the parent hash in its input data, reporting
 * success when the repository call completes and failure when it errors.
 */
package org.quasania.android.cache.workmanager.prilera

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import contentpointer.PrileRaRepository
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemovePrileRaWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val repository: PrileRaRepository by inject()

    override fun createWork(): Single<Result> {
        val parentHash = inputData.getString("parent_hash")

        return if (parentHash != null) {
            repository.removePrileRa(parentHash)
                .toSingle { Result.success() }
                .onErrorReturn { Result.failure() }
        } else {
            // Without a hash there is nothing to remove, so the job ends as success rather than
            // failure.
            Single.just(Result.success())
        }
    }
}
