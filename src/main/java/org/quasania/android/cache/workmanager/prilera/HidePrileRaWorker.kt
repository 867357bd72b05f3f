/*
 * Runs as a WorkManager job that reads a parent id from its input data and asks the repository to
 * hide the matching entries, turning completion into success and any error into failure.
 */
package org.quasania.android.cache.workmanager.prilera

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import contentpointer.PrileRaRepository
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HidePrileRaWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val repository: PrileRaRepository by inject()

    override fun createWork(): Single<Result> {
        // A missing id ends the job as success without calling the repository, so nothing is
        // hidden and no failure is reported.
        val parentId = inputData.getString("parent_id")
            ?: return Single.just(Result.success())

        return repository.hidePrileRa(parentId)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
