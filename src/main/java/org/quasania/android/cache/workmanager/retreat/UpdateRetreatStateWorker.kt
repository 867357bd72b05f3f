/*
 * Background job that sets a retreat, named in its input data, to completed or ended through the
 * retreat repository; a missing or empty id ends the work with success, and a repository error
 * asks WorkManager to retry.
 */
package org.quasania.android.cache.workmanager.retreat

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import component.ScopeOwner
import di.RetreatRepositoryInitializer
import io.reactivex.Single

internal class UpdateRetreatStateWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), ScopeOwner {

    /**
     * Built only once the id check passes, with this worker as scope owner.
     */
    private val lazyRetreatRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetreatRepositoryInitializer.create(this) }

    override fun createWork(): Single<ListenableWorker.Result> {
        val retreatId = inputData.getString(DATA_RETREAT_ID)
        // A missing flag reads as false, so the retreat is ended rather than completed.
        val isCompleted = inputData.getBoolean(DATA_IS_COMPLETED, DEFAULT_STATE)

        if (retreatId.isNullOrEmpty()) {
            return Single.just(ListenableWorker.Result.success())
        }

        val repository = lazyRetreatRepository.value

        return (
            if (isCompleted) {
                repository.completeRetreat(retreatId)
            } else {
                repository.endRetreat(retreatId)
            }
            )
            .toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
    }

    companion object {
        private const val DATA_RETREAT_ID = "retreat_id"
        private const val DATA_IS_COMPLETED = "is_completed"
        private const val DEFAULT_STATE = false
    }

}
