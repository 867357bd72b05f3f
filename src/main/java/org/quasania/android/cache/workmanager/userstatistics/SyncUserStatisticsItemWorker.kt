/*
 * Runs as a WorkManager job that sends one user statistics item to the remote data source. The
 * item is named by id and type and carries an active flag.
 */
package org.quasania.android.cache.workmanager.userstatistics

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.data.remote.RemoteDataSource

class SyncUserStatisticsItemWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val repository: RemoteDataSource by inject()

    override fun createWork(): Single<Result> {
        val id = inputData.getString("id")
        val type = inputData.getString("type")
        // Active defaults to true when the key is absent from the input data.
        val active = inputData.getBoolean("active", true)

        when {
            // Both id and type are required; if either is missing, the job ends as success without
            // a remote call.
            id == null || type == null -> {
                return Single.just(Result.success())
            }
            else -> {
                // The emitted value is discarded: any emission becomes success and any error
                // becomes failure.
                return repository.updateUserStatisticsItem(id, type, active)
                    .map { Result.success() }
                    .onErrorReturn { Result.failure() }
            }
        }
    }
}
