/*
 * Background job that either resets or updates the stored progress of one pack, chosen by a
 * boolean in the input data. The flag defaults to true, so a request that leaves it out resets
 * progress. A null or empty pack id fails the job at once. Any error from the repository call
 * becomes a failure result instead of an error.
 */
package org.quasania.android.cache.workmanager.pack

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.content2.PackContentRepository
import app.log.Logger2
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UpdatePackProgressStatusWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PackContentRepository>()
    }

    override fun createWork(): Single<Result> {
        val packId = inputData.getString(KEY_PACK_ID)
        val isResettingPackProgress = inputData.getBoolean(KEY_IS_RESETTING_PACK_PROGRESS, true)
        Logger2.b(
            "Updating pack $packId, is resetting its progress " +
                isResettingPackProgress
        )

        // Checked only after logging, so a request with a missing id still shows in the log with
        // null or a blank id.
        if (packId.isNullOrEmpty()) return Single.just(Result.failure())
        return (
            if (isResettingPackProgress) {
                lazyService.value.resetPackProgress(packId)
            } else {
                lazyService.value.updatePackProgress(packId)
            }
            )
            .toSingle { Result.success() }
            .onErrorReturn {
                Result.failure()
            }
    }

    companion object {
        const val KEY_PACK_ID = "pack_id"
        const val KEY_IS_RESETTING_PACK_PROGRESS = "is_resetting_pack_progress"
    }
}
